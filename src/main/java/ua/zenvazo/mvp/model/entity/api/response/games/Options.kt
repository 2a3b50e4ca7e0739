/*
 * Gson maps four nullable integer lists here; JSON keys ballCount, increase, inrow and system
 * arrive under different property names.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

data class Options(
    @SerializedName("ballCount")
    val countOfNumbers: List<Int>?,
    @SerializedName("increase")
    // rate increase
    val rateIncreasing: List<Int>?,
    @SerializedName("inrow")
    val countOfDraws: List<Int>?,
    @SerializedName("system")
    // systems
    val systemGame: List<Int>?
)
