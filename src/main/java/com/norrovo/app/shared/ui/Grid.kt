package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A fixed-column grid that is not lazy, so it can sit inside scrolling columns: count cells, row by
 * row, each drawn by content(index).
 */
@Composable
fun Grid(modifier: Modifier = Modifier, columns: Int, count: Int, content: @Composable (index: Int) -> Unit) {
    val perRow = columns.coerceAtLeast(1)
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        for (row in 0 until (count + perRow - 1) / perRow) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                for (index in row * perRow until minOf(count, (row + 1) * perRow)) content(index)
            }
        }
    }
}
