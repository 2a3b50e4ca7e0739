/*
 * Keeps query parameters as string pairs, exposing the "game" entry as a typed GameId.
 */
package com.norrovo.app.shared.stats

import com.norrovo.app.shared.game.GameId

class GetStatsQueryMap : HashMap<String, String>() {
    /**
     * Absent or unmatched values fall back to UNKNOWN.
     */
    var gameId: GameId
        get() = GameId.values()
            .firstOrNull { it.json == get("game") }
            ?: GameId.values().first { it.name == "UNKNOWN" }
        set(value) {
            put("game", value.json)
        }
}
