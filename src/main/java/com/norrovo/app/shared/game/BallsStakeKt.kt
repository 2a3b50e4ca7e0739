/*
 * Maps each BallsStake value to a fixed label for Compose screens, with UNKNOWN shown as an empty
 * string.
 */
package com.norrovo.app.shared.game

import androidx.compose.runtime.Composable

/**
 * Отображение ставки на шары
 */
@Composable
fun BallsStake.toUiString(): String {
    return when (this) {
        BallsStake.UNKNOWN -> ""
        BallsStake.EXACT -> "Точний"
        BallsStake.RANDOM -> "Довільний"
        BallsStake.EXACT_RANDOM -> "Точний + Довільний"
        BallsStake.SYSTEM -> "Система"
    }
}
