/*
 * Gson request body with a ticket string, a cab flag, and a pay type that defaults to "balance"
 * when omitted.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class GetWinRequest(
    @SerializedName("payType")
    val payType: String = "balance",
    @SerializedName("cab")
    val cab: Boolean,
    @SerializedName("ticket")
    val ticket: String
)
