package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

/**
 * GameId must also be serializable, or this class will not compile.
 */
@Serializable
internal data class GamePayScreen(val gameId: GameId)
