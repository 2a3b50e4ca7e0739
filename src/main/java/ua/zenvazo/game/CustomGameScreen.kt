/*
 * Wraps a single GameId in a data class that kotlinx.serialization can encode and decode.
 */
package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

@Serializable
data class CustomGameScreen(val gameId: GameId)
