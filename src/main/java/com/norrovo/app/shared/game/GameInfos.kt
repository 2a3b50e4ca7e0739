/*
 * Groups the info for five lotteries into one object, each read by Gson from its own JSON key such
 * as keno or superloto.
 */
package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

data class GameInfos(
    @SerializedName("keno")
    val keno: GameInfo,
    @SerializedName("loto3")
    val loto3: GameInfo,
    @SerializedName("loto636")
    val loto636: GameInfo,
    @SerializedName("maxima")
    val maxima: GameInfo,
    @SerializedName("superloto")
    val superloto: GameInfo
)
