/*
 * Defines the blitz game badge, its wire string through toString and toBlitzLabelType, and its
 * Compose text and color.
 */
package com.norrovo.app.shared.blitz_games

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.norrovo.app.shared.ui.Colors

@Suppress("EnumEntryName")
enum class BlitzLabel {
    UNKNOWN,
    NEW,
    HIT,
    CLASSIC,
    TOURNAMENT;

    /**
     * These strings are the JSON form written by BlitzLabelAdapter; HIT travels as "hot", and
     * UNKNOWN as an empty string.
     */
    override fun toString() = when(this) {
        UNKNOWN -> ""
        NEW -> "new"
        HIT -> "hot"
        CLASSIC -> "classic"
        TOURNAMENT -> "tournament"
    }
}

/**
 * This is the inverse of toString and is case-sensitive, so "Hot" or an empty string yields
 * UNKNOWN.
 */
fun String.toBlitzLabelType(): BlitzLabel = when (this) {
    "classic" -> BlitzLabel.CLASSIC
    "hot" -> BlitzLabel.HIT
    "new" -> BlitzLabel.NEW
    "tournament" -> BlitzLabel.TOURNAMENT
    else -> BlitzLabel.UNKNOWN
}

@Composable
fun BlitzLabel.toUiString(): String = when (this) {
    BlitzLabel.NEW -> "Нова"
    BlitzLabel.HIT -> "Хіт"
    BlitzLabel.CLASSIC -> "КЄНО"
    BlitzLabel.TOURNAMENT -> "Турнір"
    BlitzLabel.UNKNOWN -> ""
}


@Composable
fun BlitzLabel.toUiColor(): Color = when (this) {
    BlitzLabel.NEW -> Colors.blue1
    BlitzLabel.HIT -> Colors.red1
    BlitzLabel.CLASSIC -> Colors.pink
    BlitzLabel.TOURNAMENT -> Colors.green1
    // UNKNOWN pairs with empty text and a transparent color.
    BlitzLabel.UNKNOWN -> Colors.transparent
}
