package com.norrovo.app.shared.combinations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.toMutableStateList

import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.lottery.LotteryConfigs

abstract class CombinationViewModel(
    private val combinationGenerator: CombinationGenerator,
) : BaseViewModel() {

    /**
     * Returns a validated [UiCombination] instance based on the provided [gameId] and [combination].
     *
     * @param gameId The unique identifier of the game type.
     * @param combination A [MutableState] holding the user's current [UiCombination].
     * @return A validated [UiCombination] instance, or the original combination if no validation is required.
     */
    fun validateCombination(gameId: GameId, combination: MutableState<UiCombination>): UiCombination {
        val uiCombination = combination.value
        return when(gameId) {
            // Remove all invalid balls
            GameId.SUPERLOTO, GameId.MAXIMA -> {
                val balls = combination.value.balls
                val booster = combination.value.booster
                // Drops every INVALID_BALL entry; with 7 balls of which 2 are INVALID_BALL, 5
                // remain and the booster count below becomes 5.
                val validBalls = balls.filter { it != INVALID_BALL }.toMutableStateList()

                // Returns a new combination; the value held in combination is not replaced here,
                // so the caller must assign the result to keep it.
                uiCombination.copy(
                    balls = validBalls,
                    booster = booster.copy(ballCount = mutableIntStateOf(validBalls.size))
                ).also { it.updatePrice() } // recompute the price for the remaining balls
            }
            else -> {
                // Other games come back as the same instance, unvalidated and with the price
                // untouched.
                uiCombination
            }
        }
    }

    /**
     * Creates a game ticket based on the provided [gameId] and [combination].
     *
     * @param gameId The unique identifier of the game type.
     * @param combination A [MutableState] holding the user's current [UiCombination].
     */
    abstract fun createGameTicket(gameId: GameId, combination: MutableState<UiCombination>)

    /**
     * Resets the current combination to an empty state.
     *
     * @param combination A [MutableState] holding the user's current [UiCombination].
     */
    fun clearCombination(combination: MutableState<UiCombination>) {
        launch { combination.value.clear() }
    }

    /**
     * Generates a random [UiCombination] based on the provided [gameId] and [combination].
     *
     * @param gameId The unique identifier of the game type.
     * @param combination A [MutableState] holding the user's current [UiCombination].
     */
    fun randomCombination(gameId: GameId, combination: MutableState<UiCombination>) {
        launch {
            // Cleared before setAll so the new balls and bonus ball start from an empty
            // combination.
            combination.value.clear()
            combination.value.setAll(
                balls = combinationGenerator.randomBalls(gameId, LotteryConfigs.getConfig(gameId).booster),
                bonusBall = combinationGenerator.randomBonusBall(gameId)
            )
        }
    }

    /**
     * Initializes the user's combination for the given [gameId].
     *
     * @param gameId The unique identifier of the game type.
     * @param combination A [MutableState] holding the user's current [UiCombination].
     */
    fun initCombination(gameId: GameId, combination: MutableState<UiCombination>) {
        launch {
            val config = LotteryConfigs.getConfig(gameId)
            // system is assigned on this copy, not on config.booster.
            val boosters = config.booster.copy()
            if (gameId == GameId.SUPERLOTO || gameId == GameId.MAXIMA) {
                val boostersConfig = config.boosters
                // Takes the last listed system value, or 0 when the list is empty.
                boosters.system = boostersConfig.system.lastOrNull() ?: 0
            }
            val stake = BallsStake.getDefault(gameId)
            // One empty combination is requested and the first is taken; first() throws if none is
            // returned.
            combination.value = combinationGenerator.generateEmpty(gameId, 1, boosters, stake).first()
        }
    }
}
