/*
 * Tournament standings decoded by Gson: the list of top entries plus a user_result entry that may
 * be null.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName

data class RemoteTournamentResults(
    @SerializedName("top_results")
    val topResults: List<RemoteTournamentWinner>,

    @SerializedName("user_result")
    val userResult: RemoteTournamentUserResult?
)
