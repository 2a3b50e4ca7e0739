/*
 * Booster start values for a game, where each JSON key differs from its Kotlin name, for example
 * "inrow" fills countOfDrawsStartValue.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves parsing unchanged, but changing an annotation string breaks the
 * match.
 */
data class Boosters(@SerializedName("ballCount")
                    val countOfNumbersStartValue: Int?,
                    @SerializedName("increase")
                    val rateIncreasingStartValue: Int?,
                    @SerializedName("inrow")
                    val countOfDrawsStartValue: Int?,
                    @SerializedName("max")
                    val maxStartValue: Int?,
                    @SerializedName("system")
                    val systemGameStartValue: Int?)
