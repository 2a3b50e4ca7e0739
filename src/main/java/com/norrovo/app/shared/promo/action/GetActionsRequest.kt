package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.promo.PromoType

/**
 * Запрос списка акций.
 */
data class GetActionsRequest(
    @SerializedName("promo_type") val promoTypes: List<PromoType> = listOf(PromoType.ACTION),
    @SerializedName("page") val page: Int = 1,
    @SerializedName("status") val status: Int? = null,
)
