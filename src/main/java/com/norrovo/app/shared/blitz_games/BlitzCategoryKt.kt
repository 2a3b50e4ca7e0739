/*
 * Returns a fixed Ukrainian label for each BlitzCategory, and each new constant needs its own
 * branch.
 */
package com.norrovo.app.shared.blitz_games

import androidx.compose.runtime.Composable

@Composable
fun BlitzCategory.toUiString(): String {
    return when (this) {
        BlitzCategory.ALL -> "Всі"
        BlitzCategory.FAVORITE -> "Обрані"
        BlitzCategory.INTUITION -> "На інтуїцію"
    }
}
