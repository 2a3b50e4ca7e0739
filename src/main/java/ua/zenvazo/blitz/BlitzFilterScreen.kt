/*
 * Serializable value holding one BlitzGameType, with its serializer generated by
 * kotlinx.serialization.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

import kotlinx.serialization.Serializable

@Serializable
data class BlitzFilterScreen(
    val gameType: BlitzGameType
)
