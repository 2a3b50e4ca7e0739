/*
 * Serializable data class wrapping one GameId for kotlinx.serialization encoding.
 */
package ua.zenvazo.guide

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

@Serializable
data class GameGuideScreen(
    val gameId: GameId
)
