/*
 * Composable wrapper that renders ResultList for the view model supplied at construction.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.Composable

class ResultListContent(
    private val resultsViewModel: ResultsViewModel
){
    @Composable
    operator fun invoke() {
        ResultList(
            resultsViewModel = resultsViewModel,
        )
    }
}
