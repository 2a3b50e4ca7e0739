/*
 * Shows two equal toggle buttons that write to a MutableState<Boolean> supplied by the caller: the
 * first sets it false and the second sets it true. The state is read here, so the row recomposes
 * when either button or other code changes it.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ResultSortItem(
    private val showSortedBalls: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This button is selected exactly when the state is false, the opposite of the second
            // button. That means exactly one button shows as selected at any time.
            ResultSortButton(
                modifier = Modifier.weight(.5f),
                onClick = { showSortedBalls.value = false },
                selected = !showSortedBalls.value,
                text = "Випадання"
            )
            Spacer(modifier = Modifier.width(8.dp))
            // Each button has a weight of .5, so they split evenly whatever width is left after
            // the 8 dp spacer.
            ResultSortButton(
                modifier = Modifier.weight(.5f),
                onClick = { showSortedBalls.value = true },
                selected = showSortedBalls.value,
                text = "Зростання"
            )
        }
    }

}
