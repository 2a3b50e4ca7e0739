/*
 * Wraps the results view model's fetch as a no-argument callback.
 */
package com.norrovo.app.shared.results

class FetchResultsAction(
    private val resultsViewModel: ResultsViewModel,
) : () -> Unit {
    override fun invoke() {
        resultsViewModel.fetch()
    }
}
