/*
 * Wraps one BlitzGameType in a value that kotlinx.serialization can encode and decode.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType
import kotlinx.serialization.Serializable

/**
 * The generated serializer requires BlitzGameType to be serializable as well.
 */
@Serializable
data class BlitzGameScreen(val gameType: BlitzGameType)
