/*
 * Gson body carrying card, email and name fields; the code property is sent under the JSON name
 * "key", and payType defaults to "card".
 */
package ua.zenvazo.balance

import com.google.gson.annotations.SerializedName

data class WithdrawBalanceRequestConfirm(
    @SerializedName("card")
    val card: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("key")
    val code: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("surname")
    val surname: String,

    @SerializedName("payType")
    val payType: String = "card"
)
