/*
 * Result variant that carries the lotteries keyed by their game.
 */
package com.norrovo.app.shared.lottery

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId

sealed interface LotteryResult : BaseResult {
    data class GetLotteries(
        val lotteries: Map<GameId, Lottery>
    ) : LotteryResult
}
