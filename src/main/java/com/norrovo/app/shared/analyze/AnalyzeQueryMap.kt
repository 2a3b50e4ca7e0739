/*
 * Typed view over a string map of query parameters: each property reads and writes one key, and
 * parses on read so that malformed values fall back to defaults.
 */
package com.norrovo.app.shared.analyze

import com.norrovo.app.shared.core.INVALID_BALL
import com.norrovo.app.shared.game.GameId

class AnalyzeQueryMap : HashMap<String, String>() {
    var gameId: GameId
        get() = get("game")
            .let { value ->
                GameId.values().firstOrNull { it.json == value }
                    ?: GameId.values().first { it.name == "UNKNOWN" }
            }
        set(value) {
             put("game", value.json)
        }

    // Stored as a comma-separated list of numbers
    var combination: List<Int>
        get() = get("chosen").let {
            // Non-numeric entries are dropped, so "3,x,17" reads as [3, 17]; a missing key gives
            // an empty list.
            it?.split(",")?.mapNotNull { value -> value.toIntOrNull() } ?: listOf()
        }
        set(value) {
            put("chosen", value.joinToString(","))
        }

    var bonusBall: Int
        get() = get("bonusBall").let {
            it?.toIntOrNull() ?: INVALID_BALL
        }
        set(value) {
            // The value is stored only when gameId is already LOTO636, so gameId must be set
            // first.
            if (gameId == GameId.LOTO636) {
                put("bonusBall", value.toString())
            }
        }
}
