package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.core.ScreenOrientation
import kotlinx.serialization.Serializable

/**
 * Only gameId and gameMode are required; the other fields fall back to defaults.
 */
@Serializable
data class BlitzWebScreen(
    val gameId: Long,
    val gameMode: BlitzGameMode,
    val gameType: BlitzGameType = BlitzGameType.UNKNOWN,
    val gameOrientation: ScreenOrientation = ScreenOrientation.ALL,
    val gameTitle: String = ""
)
