/*
 * Gson request body for listing promos; its defaults ask for page 1 of TOURNAMENT promos, as
 * CurrentTournamentRepo sends it.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.promo.PromoType

data class GetTournamentsRequest(
    @SerializedName("promo_type")
    val promoType: PromoType = PromoType.TOURNAMENT,

    @SerializedName("page")
    val page: Int = 1
)
