/*
 * Response whose sum field Gson reads from the JSON key sum.
 */
package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class ActivatePromoCodeResponse(
    @SerializedName("sum")
    val sum: Double
)
