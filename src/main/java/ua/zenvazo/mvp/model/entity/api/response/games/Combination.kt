/*
 * Parsed combination for a game: nested Boosters, a list of boolean flags, a game string, a sum
 * and a ball stake.
 */
package ua.zenvazo.mvp.model.entity.api.response.games

import com.google.gson.annotations.SerializedName

/**
 * Only "balls_stake" maps to a differently named property, ballsStake.
 */
data class Combination(@SerializedName("boosters")
                       val boosters: Boosters?,
                       @SerializedName("combination")
                       val combination: List<Boolean>?,
                       @SerializedName("game")
                       val game: String?,
                       @SerializedName("sum")
                       val sum: Int?,
                       @SerializedName("balls_stake")
                       val ballsStake: Int?)
