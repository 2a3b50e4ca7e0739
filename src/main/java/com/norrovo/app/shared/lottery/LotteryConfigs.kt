/*
 * Keeps one process-wide table of LotteryConfig per GameId, which callers fill with setConfig and
 * read with getConfig. The table is written to a Bundle as JSON in saveState and read back in
 * restoreState. getDrawNumbers and getDrawTimestamps turn a game's current draw into the span a
 * ticket covers when played for several draws in a row.
 */
package com.norrovo.app.shared.lottery

import android.os.Bundle
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.Savable
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameId.KENO
import com.norrovo.app.shared.game.GameId.LOTO3
import com.norrovo.app.shared.game.GameId.LOTO636
import com.norrovo.app.shared.game.GameId.MAXIMA
import com.norrovo.app.shared.game.GameId.SUPERLOTO
import com.norrovo.app.shared.game.GameId.UNKNOWN
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.getTimestampPeriod
import timber.log.Timber

object LotteryConfigs : Savable {
    /**
     * Each listed game starts with an empty config, so getConfig does not throw for it before real
     * data is set.
     */
    private val configs: MutableMap<GameId, LotteryConfig> = mutableMapOf(
        UNKNOWN to LotteryConfig(),
        SUPERLOTO to LotteryConfig(),
        KENO to LotteryConfig(),
        MAXIMA to LotteryConfig(),
        LOTO636 to LotteryConfig(),
        LOTO3 to LotteryConfig(),
    )

    fun setConfig(gameId: GameId, data: LotteryConfig) {
        configs[gameId] = data
    }

    fun getConfig(gameId: GameId): LotteryConfig {
        return configs.getValue(gameId)
    }

    fun setBonusBalls(gameId: GameId, bonusBalls: Int) {
        // An unknown game is ignored; for 3 the list becomes [1, 2, 3], and 0 or less gives an
        // empty list.
        val oldConfig = configs[gameId] ?: return
        configs[gameId] = oldConfig.copy(
            bonusBalls = (1..bonusBalls).toList()
        )
    }

    override fun saveState(bundle: Bundle) {
        Timber.d("saveState")
        val json = provideGson().toJson(configs)
        bundle.putString("lottery_configs", json)
    }

    override fun restoreState(bundle: Bundle) {
        Timber.d("restoreState")
        val json = bundle.getString("lottery_configs") ?: return

        val type = object : TypeToken<Map<GameId, LotteryConfig>>() {}.type
        val restoredConfigs = provideGson().fromJson<Map<GameId, LotteryConfig>>(json, type)
        // Replaces the whole table with the restored entries rather than merging into it.
        configs.clear()
        configs.putAll(restoredConfigs)
    }

    fun getDrawNumbers(gameId: GameId, inrow: Int): Pair<Int, Int> {
        val drawNumber = getConfig(gameId).drawNumber
        // Both ends are inclusive: draw 100 with inrow 3 gives (100, 102), and inrow 1 gives (100,
        // 100).
        val drawNumbers = drawNumber to (drawNumber + inrow - 1)

        return drawNumbers
    }

    fun getDrawTimestamps(gameId: GameId, inrow: Int): Pair<Long, Long> {
        val timestamp = getConfig(gameId).drawTimestamp
        val timestamps = when(gameId) {
            // The count passed depends on the game: SUPERLOTO triples it, and LOTO636 halves it
            // with integer division, so inrow 3 gives 1 there.
            SUPERLOTO -> getTimestampPeriod(timestamp, (inrow - 1) * 3, 1)
            KENO -> getTimestampPeriod(timestamp, inrow - 1)
            MAXIMA -> getTimestampPeriod(timestamp, inrow - 1)
            LOTO636 -> getTimestampPeriod(timestamp, (inrow - 1) / 2)
            LOTO3 -> getTimestampPeriod(timestamp, inrow - 1)
            else -> timestamp to timestamp
        }

        return timestamps
    }
}
