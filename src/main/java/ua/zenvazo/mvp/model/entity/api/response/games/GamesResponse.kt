/*
 * Gson maps a JSON object holding one Game under each of five keys; key loto636 fills loto6x36.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

data class GamesResponse(
    @SerializedName("keno")
    val keno: Game,
    @SerializedName("loto3")
    val loto3: Game,
    @SerializedName("maxima")
    val maxima: Game,
    @SerializedName("superloto")
    val superloto: Game,
    @SerializedName("loto636")
    val loto6x36: Game
)
