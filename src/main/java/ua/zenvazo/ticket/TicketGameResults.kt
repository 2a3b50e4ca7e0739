/*
 * Turns each inner map of raw field values, whose numbers are stored as Double, into a
 * TicketGameResult, and returns them ordered by draw ascending. A missing date, draw or bonus_ball
 * becomes 0. A missing or empty combination becomes placeholder balls.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.LotteryConfigs

class TicketGameResults : HashMap<String, HashMap<String, Any>>() {

    fun getResults(gameId: GameId): List<TicketGameResult> {
        val results = mutableListOf<TicketGameResult>()

        for (key in keys) {
            val resultMap = get(key) ?: continue

            // LOTO3 keeps the stored ball order; every other game is sorted ascending, e.g. [7.0,
            // 2.0, 5.0] becomes [2, 5, 7].
            var combination = if (gameId == GameId.LOTO3) {
                (resultMap["combination"] as List<Double>?)?.map { it.toInt() }
            } else {
                (resultMap["combination"] as List<Double>?)?.map { it.toInt() }?.sorted()
            }
            // Results without a combination get placeholder balls
            if (combination.isNullOrEmpty()) {
                combination = generateCombination(gameId)
            }

            val date = (resultMap["date"] as Double?)?.toLong() ?: 0L
            val draw = (resultMap["draw"] as Double?)?.toInt() ?: 0
            val bonusBall = (resultMap["bonus_ball"] as Double?)?.toInt() ?: 0

            results.add(
                TicketGameResult(
                    combination = combination,
                    date = date,
                    draw = draw,
                    bonusBall = bonusBall
                )
            )
        }

        // HashMap key order is unspecified, so this stable sort fixes the output order; entries
        // sharing a draw keep their iteration order.
        if (results.size > 1) results.sortBy { it.draw }

        return results
    }

    /**
     * Returns config.minBalls copies of INVALID_BALL, so the list length matches the game's
     * minimum ball count.
     */
    private fun generateCombination(gameId: GameId): List<Int> {
        val combination = mutableListOf<Int>()
        val config = LotteryConfigs.getConfig(gameId)
        for (i in 0 until config.minBalls) {
            combination.add(INVALID_BALL)
        }
        return combination
    }
}
