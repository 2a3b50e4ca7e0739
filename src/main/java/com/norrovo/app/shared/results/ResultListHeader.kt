/*
 * Lazy-list header item that titles the list with the draw of the result given at construction.
 */
package com.norrovo.app.shared.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norrovo.app.shared.ui.Header2

class ResultListHeader(
    private val currentResult: UiResult
){
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Header2(text = "Результати розіграшу ${currentResult.draw}")
    }
}
