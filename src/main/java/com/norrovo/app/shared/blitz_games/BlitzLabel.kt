package com.norrovo.app.shared.blitz_games

@Suppress("EnumEntryName")
enum class BlitzLabel {
    UNKNOWN,
    NEW,
    HIT,
    CLASSIC,
    TOURNAMENT;

    /**
     * These are the wire values BlitzLabelAdapter writes; HIT goes out as "hot".
     */
    override fun toString() = when(this) {
        UNKNOWN -> ""
        NEW -> "new"
        HIT -> "hot"
        CLASSIC -> "classic"
        TOURNAMENT -> "tournament"
    }
}
