/*
 * Lists the game modes and gives each the short code sent to the server; UNKNOWN sends an empty
 * string.
 */
package com.norrovo.app.shared.blitz_games

import kotlinx.serialization.Serializable

@Serializable
enum class BlitzGameMode {
    UNKNOWN,
    DEMO,
    MONEY
}

fun BlitzGameMode.toRemoteString(): String =
    when (this) {
        BlitzGameMode.UNKNOWN -> ""
        BlitzGameMode.DEMO -> "D"
        BlitzGameMode.MONEY -> "M"
    }
