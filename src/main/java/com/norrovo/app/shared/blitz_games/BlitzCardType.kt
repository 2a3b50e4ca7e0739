/*
 * Lists the game card kinds. Each toString gives the wire string that the JSON adapter writes,
 * UNKNOWN gives an empty one, and toBlitzCardType maps strings back.
 */
package com.norrovo.app.shared.blitz_games

enum class BlitzCardType {
    UNKNOWN {
        override fun toString(): String = ""
    },
    SCRATCH {
        override fun toString(): String = "scratchInst"
    },
    LOTO7777 {
        override fun toString(): String = "jackpotInst"
    },
    BLITZ {
        override fun toString(): String = "blitz"
    },
    INSTANT {
        override fun toString(): String = "inst"
    },
    CRASH {
        override fun toString(): String = "crashInst"
    }
}
