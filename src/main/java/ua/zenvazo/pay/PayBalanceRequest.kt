/*
 * Gson request body where sum is sent as a string, useLastCard as an Int, and methodId under key
 * "method".
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class PayBalanceRequest(
    @SerializedName("sum")
    val sum: String,
    @SerializedName("useLastCard")
    val useLastCard: Int,
    @SerializedName("method")
    val methodId: Int
)
