/*
 * Exposes typed properties over the map's string entries, each reading and writing one key: game,
 * drawnum, draws or order.
 */
package com.norrovo.app.shared.results

import com.norrovo.app.shared.game.GameId

class GetResultsQueryMap : HashMap<String, String>() {

    var gameId: GameId
        get() {
            val game = this["game"]
            // A missing or unmatched game value falls back to the GameId constant named UNKNOWN.
            return GameId.values().find { it.json == game } ?: GameId.values()
                .first { it.name == "UNKNOWN" }
        }
        set(value) {
            this["game"] = value.json
        }

    var draw: String
        get() = this["drawnum"] ?: ""
        set(value) {
            // Empty values are skipped, so any earlier draw number stays in the map.
            if (value.isNotEmpty()) {
                this["drawnum"] = value
            }
        }

    var draws: Int
        get() = this["draws"]?.toInt() ?: 0
        set(value) {
            // Counts of zero or less are not stored, which leaves any earlier value in place.
            if (value > 0) {
                this["draws"] = value.toString()
            }
        }

    var order: String
        get() = this["order"] ?: ""
        set(value) {
            this["order"] = value
        }
}
