/*
 * Concrete model that loads from ResultsRepo, emits every repo reply to resultFlow, and copies
 * only matching success payloads into the saved flows.
 */
package com.norrovo.app.shared.results

import androidx.lifecycle.SavedStateHandle

class ResultsViewModelImpl constructor (
    savedStateHandle: SavedStateHandle,

    private val resultsRepo: ResultsRepo
): ResultsViewModel(savedStateHandle) {
    override suspend fun getResults() {
        // The reply is emitted before the cast, so other reply types still reach resultFlow while
        // results keeps its old value.
        resultsRepo.getResults(filterGame.value, filterSearch)
            .also { resultFlow.emit(it) }
            .let { it as? ResultsResult.GetResults }
            ?.let {
                var res = it.results
                // A filterDate of 0 means no date filter. Otherwise, if two of five results carry
                // exactly that timestamp, only those two are emitted.
                if (filterDate != 0L) {
                    res = it.results.filter { result -> result.timestamp == filterDate }
                    // Fall back to all results when none match the selected date
                    if (res.isEmpty()) res = it.results
                }
                results.emit(res)
            }
    }

    override suspend fun getResultsInfo() {
        resultsRepo.getResultsInfo()
            .also { resultFlow.emit(it) }
            .let { it as? ResultsResult.GetResultsInfo }
            ?.let { resultsInfo.emit(it.resultsInfo) }
    }
}
