/*
 * Holds three composable lambdas: an empty one, one that puts six lottery FilterGridItems into a
 * three-column FilterGrid, and one that shows FilterDateRow with remembered long bounds.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norrovo.app.shared.game.GameId

internal val filterScreenLambda1: @Composable () -> Unit = {  }

/**
 * GameId.UNKNOWN carries the "all lotteries" label. selectedId starts at LOTO3, so that item is
 * selected at first.
 */
internal val filterScreenLambda2: @Composable () -> Unit = {
    val list = listOf(
        FilterGridItem(GameId.UNKNOWN, "Всі лотереї", ""),
        FilterGridItem(GameId.KENO, "Кено", ""),
        FilterGridItem(GameId.LOTO3, "Лото Трійка", ""),
        FilterGridItem(GameId.SUPERLOTO, "Суперлото", ""),
        FilterGridItem(GameId.MAXIMA, "Лото Максима", ""),
        FilterGridItem(GameId.LOTO636, "Лото 636", "")
    )
    FilterGrid(
        columns = 3,
        items = list,
        selectedId = remember { mutableStateOf(GameId.LOTO3) }
    )
}

/**
 * mutableLongStateOf holds a primitive long without boxing, and the from value of 10000000 is
 * below the to value of 2000000000.
 */
internal val filterScreenLambda3: @Composable () -> Unit = {
    FilterDateRow(
        dateFromMs = remember { mutableLongStateOf(10000000L) },
        dateToMs = remember { mutableLongStateOf(2000000000L) },
        isFirstState = remember { mutableStateOf(false) }
    )
}
