/*
 * Draws one row of a results list for a single UiResult that is fixed when the item is built. The
 * row shows the formatted date of the result's timestamp on the left and, when there is one, a
 * small caption with the lototron and ballset values.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted

class ResultDateItem(
    private val currentResult: UiResult
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        Row(verticalAlignment = Alignment.Top) {
            val result = currentResult

            TextResizable(
                text = result.timestamp.date().formatted(),
                style = TextStyle.body2Bold,
                color = LocalTheme.current.text
            )

            // The weighted spacer takes all leftover width, which pushes the caption to the right
            // edge and keeps the date at the left.
            Spacer(modifier = Modifier.weight(1f))

            // Both values must be non-null. If either one is missing, the whole caption is left
            // out rather than printing "null" inside the text.
            if (result.lototron != null && result.ballset != null) {
                TextResizable(
                    text = "Лототрон ${result.lototron}, комплект кульок ${result.ballset}",
                    style = TextStyle.bodySmall,
                    color = LocalTheme.current.text
                )
            }
        }
    }
}
