/*
 * One favorite entry read from JSON. gameType passes through BlitzCardTypeAdapter, so an
 * unrecognized game_type string becomes UNKNOWN and does not fail.
 */
package com.norrovo.app.shared.blitz_games

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class BlitzFavorite(
    @SerializedName("id")
    val id: Int,
    @SerializedName("game_id")
    val gameId: Long,
    @SerializedName("game_type")
    @JsonAdapter(BlitzCardTypeAdapter::class)
    val gameType: BlitzCardType
)
