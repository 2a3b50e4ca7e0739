/*
 * Gson-mapped response with the same five fields and JSON keys as GetBlitzWinResponse, so both
 * parse identical payloads.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class GetWinResponse(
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
