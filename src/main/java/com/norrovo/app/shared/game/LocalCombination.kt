/*
 * Models a saved combination whose JSON form is produced and parsed by LocalCombinationAdapter,
 * through the class-level JsonAdapter annotation, rather than by Gson's field mapping. Every field
 * has a default, so LocalCombination() gives an empty combination with UNKNOWN game and stake. It
 * can be turned into the remote model or into Compose state for the UI.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.toMutableStateList

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(LocalCombinationAdapter::class)
data class LocalCombination(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("boosters") val booster: RemoteBooster = RemoteBooster(),
    @SerializedName("combination") var balls: List<Int> = listOf(),
    @SerializedName("combination_str") val ballsStr: String = "",
    @SerializedName("game") var gameId: GameId = GameId.UNKNOWN,
    @SerializedName("sum") val price: Int = 0,
    @SerializedName("balls_stake") val ballsStake: BallsStake = BallsStake.UNKNOWN,
    @SerializedName("bonus_ball") val bonusBall: Int = 0
) {
    /**
     * Passes the fields by position, so RemoteCombination's constructor parameters must keep this
     * same order.
     */
    fun toRemoteCombination() = RemoteCombination(
        id,
        booster,
        balls,
        ballsStr,
        gameId,
        price,
        ballsStake,
        bonusBall
    )

    /**
     * Puts the balls, bonus ball, stake and price into Compose snapshot state so UI edits are
     * observed; ballsStr is not carried over.
     */
    fun toUiCombination() = UiCombination(
        id,
        gameId,
        balls.toMutableStateList(),
        mutableIntStateOf(bonusBall),
        booster.toUiBooster(),
        mutableStateOf(ballsStake),
        mutableIntStateOf(price)
    )
}
