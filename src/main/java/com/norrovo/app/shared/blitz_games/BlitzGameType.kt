package com.norrovo.app.shared.blitz_games

import kotlinx.serialization.Serializable

@Serializable
enum class BlitzGameType {
    UNKNOWN,
    SCRATCH,
    LOTO_7777,
    INSTANT,
    CRASH,
    INTUITION,
    BLITZ,
    TOP,
    TOP_WIN
}
