package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

/**
 * Serializable, so GameId needs a serializer for this to compile.
 */
@Serializable
internal data class GameScreen(val gameId: GameId)
