/*
 * Shows the result's totalPeople value as one labelled line of body text, followed by 8 dp of
 * vertical space, as a lazy-list item.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle

class ResultTotalPeopleItem (
    private val currentResult: UiResult
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        TextResizable(text = "Базових виграшів: ${currentResult.totalPeople}", style = TextStyle.body2, color = LocalTheme.current.text)
        // The 8 dp spacer leaves a gap beneath this line before the next content.
        Spacer(Modifier.height(8.dp))
    }
}
