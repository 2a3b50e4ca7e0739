/*
 * Shows the result's totalPrize as a labelled line of body text, then 16 dp of space and a
 * horizontal line. The result is fixed when the item is constructed.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle

class ResultTotalPrizeItem(
    private val currentResult: UiResult
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // totalPrize goes into the label through a string template, so it appears exactly as its
        // toString gives it, with no extra formatting.
        TextResizable(text = "Всього виграно: ${currentResult.totalPrize}", style = TextStyle.body2, color = LocalTheme.current.text)
        Spacer(modifier = Modifier.height(16.dp))
        // The line is drawn after the spacer, so the 16 dp gap sits above the divider, not below
        // it.
        HorizontalLine()
    }
}
