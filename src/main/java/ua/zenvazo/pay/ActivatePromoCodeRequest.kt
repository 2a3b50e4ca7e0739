package ua.zenvazo.pay

import com.google.gson.annotations.SerializedName

data class ActivatePromoCodeRequest(
    @SerializedName("promocode")
    val promocode: String
)
