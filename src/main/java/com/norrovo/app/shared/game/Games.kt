/*
 * Collects one Game per lottery key (keno, loto3, loto636, maxima and superloto) so Gson can fill
 * all five from a single JSON object.
 */
package com.norrovo.app.shared.game

import com.google.gson.annotations.SerializedName

data class Games (
    @SerializedName("keno") val keno: Game,
    @SerializedName("loto3") val loto3: Game,
    @SerializedName("loto636") val loto636: Game,
    @SerializedName("maxima") val maxima: Game,
    @SerializedName("superloto") val superloto: Game
)
