/*
 * Fills a lazy list with one row per entry of an observed results list, with 8 dp spacers between
 * rows and a 16 dp spacer after the last row. The builder is handed to a LazyListScope as a plain
 * function value.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ResultListBuilder(
    private val resultsInfo: State<List<UiResultInfo>>
) : (LazyListScope) -> Unit{
    override fun invoke(
        lazyColumnScrollable: LazyListScope
    ) {
        lazyColumnScrollable.items(resultsInfo.value.size) { index ->
            ResultInfoItem(
                modifier = Modifier.fillMaxWidth(),
                resultInfo = resultsInfo.value[index]
            )
            // The spacer is skipped after the last entry, so 3 results produce 2 spacers.
            if (index != resultsInfo.value.lastIndex)
                Spacer(modifier = Modifier.height(8.dp))
        }

        lazyColumnScrollable.item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}
