/*
 * Payment request body for Gson; SerializedName writes tempId as "tempid" and methodId as
 * "method", and the other keys keep their names.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class PayRequest(
    @SerializedName("tempid")
    val tempId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("method")
    val methodId: Int,
    @SerializedName("useLastCard")
    val useLastCard: Boolean
)
