/*
 * Gson model of one tournament winner; score, place and win are nullable, unlike the user id and
 * name.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName

data class RemoteTournamentWinner(
    @SerializedName("user_id") val userId: String,
    @SerializedName("name") val name: String,
    @SerializedName("score") val score: Double?,
    @SerializedName("place") val place: Int?,
    @SerializedName("win") val win: Int?,
)
