/*
 * A place and a score in a tournament, both kept as nullable strings as the JSON gives them.
 */
package com.norrovo.app.shared.promo.tournaments

import com.google.gson.annotations.SerializedName

data class RemoteTournamentUserResult(
    @SerializedName("place")
    val place: String?,

    @SerializedName("score")
    val score: String?
)
