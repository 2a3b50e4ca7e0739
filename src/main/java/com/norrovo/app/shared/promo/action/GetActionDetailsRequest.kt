package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.promo.PromoType

/**
 * Запрос деталей конкретной акции по [psevd].
 */
data class GetActionDetailsRequest(
    @SerializedName("psevd") val psevd: String,
    @SerializedName("type") val promoType: PromoType = PromoType.FULL,
)
