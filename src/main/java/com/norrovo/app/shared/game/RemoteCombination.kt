/*
 * Describes one lottery combination exchanged with the server; Gson uses RemoteCombinationAdapter
 * for this type because of the class annotation. Construction fills in the balls from their string
 * form, and the two conversions produce the Compose-state UI model and the local model.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(RemoteCombinationAdapter::class)
data class RemoteCombination(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("boosters") val booster: RemoteBooster = RemoteBooster(),
    @SerializedName("combination") var balls: List<Int> = emptyList(),
    @SerializedName("combination_str") val ballsStr: String = "",
    @SerializedName("game") var gameId: GameId = GameId.UNKNOWN,
    @SerializedName("sum") val price: Int = 0,
    @SerializedName("balls_stake") val ballsStake: BallsStake = BallsStake.UNKNOWN,
    @SerializedName("bonus_ball") val bonusBall: Int = 0,
) {
    /**
     * Runs on each constructor call, including the one made by the adapter's read, so balls is
     * filled before any conversion.
     */
    init {
        validate()
    }

    // Fills the balls from the comma-separated string when no list was given.
    private fun validate() {
        if (balls.isEmpty() && ballsStr.isNotEmpty()) {
            // For example "4,17,23" gives [4, 17, 23]; a piece with spaces or no digits makes
            // toInt throw NumberFormatException.
            balls = ballsStr.split(',').map { it.toInt() }
        }
    }

    /**
     * Balls go into a snapshot state list and each scalar into its own state holder, so the UI can
     * change them separately.
     */
    fun toUiCombination(): UiCombination {
        return UiCombination(
            id = id,
            gameId = gameId,
            balls = this.balls.toMutableStateList(),
            booster = booster.toUiBooster(),
            ballsStake = mutableStateOf(ballsStake),
            bonusBall = mutableIntStateOf(bonusBall),
            price = mutableIntStateOf(price),
        )
    }

    fun toLocalCombination(): LocalCombination {
        return LocalCombination(
            id = id,
            booster = booster,
            balls = balls,
            ballsStr = ballsStr,
            gameId = gameId,
            price = price,
            ballsStake = ballsStake,
            bonusBall = bonusBall
        )
    }
}
