package com.norrovo.app.shared.results

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

/**
 * A missing gameId decodes as null, since the property has a default.
 */
@Serializable
data class ResultDetailsScreen(val gameId: GameId? = null)
