/*
 * Holds a game's booster settings and derives the ball count and ticket price from them together
 * with the per-game config in LotteryConfigs. getPrice multiplies the config base price by a
 * system multiplier. That multiplier comes from a per-game table keyed by system. The price is
 * also multiplied by inrow, ballsStake and increase, each raised to at least 1.
 */
package com.norrovo.app.shared.game

import com.norrovo.app.shared.lottery.LotteryConfigs

data class GameBooster(
    val ballCount: Int,
    val ballsStake: Int,
    val increase: Int,
    val inrow: Int,
    val system: Int,
    val max: Int,
) {
    fun getBallsSize(gameId: GameId): Int {
        val min = LotteryConfigs.getConfig(gameId).minBalls
        // Takes the largest of the config minimum, system, ballCount and 1. For example, a minimum
        // of 6 with system 8 and ballCount 0 gives 8.
        return maxOf(min, maxOf(system, ballCount), 1)
    }

    fun getPrice(gameId: GameId): Int {
        val systemPrice = getSystemPrice(gameId)
        val basePrice = LotteryConfigs.getConfig(gameId).basePrice
        return basePrice * maxOf(systemPrice, 1) * maxOf(inrow, 1) * maxOf(ballsStake, 1) *
                maxOf(increase, 1)
    }

    private fun getSystemPrice(gameId: GameId): Int {
        return when (gameId) {
            GameId.SUPERLOTO -> {
                getSystemPriceSuperloto()
            }
            GameId.MAXIMA -> {
                getSystemPriceMaxima()
            }
            else -> {
                1
            }
        }
    }

    private fun getSystemPriceMaxima(): Int {
        return when (system) {
            5 -> 1
            6 -> 6
            7 -> 21
            8 -> 56
            9 -> 126
            10 -> 252
            11 -> 462
            12 -> 792
            else -> 1
        }
    }

    private fun getSystemPriceSuperloto(): Int {
        return when (system) {
            6 -> 1
            7 -> 7
            8 -> 28
            9 -> 84
            10 -> 210
            11 -> 462
            12 -> 924
            else -> 1
        }
    }


}
