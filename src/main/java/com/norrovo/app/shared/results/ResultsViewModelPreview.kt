/*
 * Loader stubs do nothing, so every state keeps its default: empty lists, SUPERLOTO and sorted
 * balls on.
 */
package com.norrovo.app.shared.results

import androidx.lifecycle.SavedStateHandle

class ResultsViewModelPreview constructor (
    savedStateHandle: SavedStateHandle
): ResultsViewModel(savedStateHandle) {
    override suspend fun getResults() {}

    override suspend fun getResultsInfo() {}
}
