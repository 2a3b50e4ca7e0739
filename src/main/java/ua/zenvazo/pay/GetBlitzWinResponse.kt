/*
 * Gson-mapped response holding a pay type string plus prize, paid amount, tax and war tax as
 * doubles.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class GetBlitzWinResponse(
    @SerializedName("payType")
    val payType: String,
    @SerializedName("prize")
    val prize: Double,
    @SerializedName("paid")
    val paid: Double,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("warTax")
    val warTax: Double
)
