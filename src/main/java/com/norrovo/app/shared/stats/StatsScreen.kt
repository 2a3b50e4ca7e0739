package com.norrovo.app.shared.stats

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

/**
 * Serializable so it can be passed as data; an omitted gameId opens SUPERLOTO.
 */
@Serializable
data class StatsScreen(val gameId: GameId = GameId.SUPERLOTO)
