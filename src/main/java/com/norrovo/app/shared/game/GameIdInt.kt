/*
 * Gives each game an integer JSON code through JsonIntEnum, for example 5 for MAXIMA, and maps it
 * back to GameId. The codes skip 1 and 3.
 */
package com.norrovo.app.shared.game

import com.norrovo.app.shared.json.JsonIntEnum

enum class GameIdInt(override val jsonInt: Int) : JsonIntEnum {
    UNKNOWN(0),
    KENO(2),
    LOTO3(4),
    MAXIMA(5),
    SUPERLOTO(6),
    LOTO636(7),
}

fun GameIdInt.toGameId(): GameId {
    return when (this) {
        GameIdInt.UNKNOWN -> GameId.UNKNOWN
        GameIdInt.KENO -> GameId.KENO
        GameIdInt.LOTO3 -> GameId.LOTO3
        GameIdInt.MAXIMA -> GameId.MAXIMA
        GameIdInt.SUPERLOTO -> GameId.SUPERLOTO
        GameIdInt.LOTO636 -> GameId.LOTO636
    }
}
