/*
 * Holds one game's lottery settings: ticket price, ball counts and range, bonus balls, boosters,
 * jackpot and the current draw number and time. Every field has a default, so an empty instance is
 * valid.
 */
package com.norrovo.app.shared.lottery

import com.norrovo.app.shared.game.RemoteBooster
import com.norrovo.app.shared.game.RemoteBoosters

data class LotteryConfig(
    val imageUrl: String = "",
    val basePrice: Int = 0,
    val minBalls: Int = 0,
    val ballRange: Int = 0,
    val bonusBalls: List<Int> = emptyList(),
    val bonusBallsSelect: Int = 0,
    val booster: RemoteBooster = RemoteBooster(),
    val boosters: RemoteBoosters = RemoteBoosters(),
    val drawNumber: Int = 0,
    val drawTimestamp: Long = 0,
    val maxCombinationCount: Int = 0,
    val jackpot: String = "",
)
