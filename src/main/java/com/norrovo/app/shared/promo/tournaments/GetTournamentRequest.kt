/*
 * Gson request body naming one promo by psevd, sent as "psevd" and "type", with promoType
 * defaulting to FULL.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.promo.PromoType

data class GetTournamentRequest(
    @SerializedName("psevd")
    val psevd: String,

    @SerializedName("type")
    val promoType: PromoType = PromoType.FULL
)
