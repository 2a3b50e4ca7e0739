/*
 * One page of tournaments decoded by Gson from "count" and "items"; CurrentTournamentRepo reads
 * only the first item.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName

data class GetTournamentsResponse(
    @SerializedName("count")
    val count: Int,

    @SerializedName("items")
    val tournaments: List<RemoteTournament>? = listOf()
)
