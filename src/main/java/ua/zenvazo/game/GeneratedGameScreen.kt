package ua.zenvazo.game

import com.norrovo.app.shared.game.GameId
import kotlinx.serialization.Serializable

@Serializable
data class GeneratedGameScreen(
    val gameId: GameId,
)
