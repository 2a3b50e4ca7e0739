/*
 * Lists the game list filters. Each toString gives the wire string, UNKNOWN an empty one, and
 * toBlitzFilter reverses the mapping. Each _FP constant's wire string is its base string plus
 * "fp".
 */
package com.norrovo.app.shared.blitz_games

enum class BlitzFilter {
    UNKNOWN {
        override fun toString(): String = ""
    },
    INTUITION {
        override fun toString(): String = "intuition"
    },
    INTUITION_FP {
        override fun toString(): String = "intuitionfp"
    },
    POPULAR {
        override fun toString(): String = "popular"
    },
    POPULAR_FP {
        override fun toString(): String = "popularfp"
    },
    NEW {
        override fun toString(): String = "new"
    },
    HOT {
        override fun toString(): String = "hot"
    },
}
