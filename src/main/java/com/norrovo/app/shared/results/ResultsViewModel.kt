/*
 * Abstract results screen model that keeps the result list, its info entries, the selected game
 * and a sorted-balls toggle in delegates built on the SavedStateHandle. Subclasses supply the two
 * suspend loaders, and the public entry points only choose how to run them: refresh and
 * refreshResultsInfo wrap them in refreshing, while fetch runs getResults through launch. Loaders
 * publish by emitting into the flows below.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.filter.FilterViewModel
import com.norrovo.app.shared.game.GameId
import kotlinx.coroutines.flow.MutableStateFlow

abstract class ResultsViewModel constructor (
    savedStateHandle: SavedStateHandle
): FilterViewModel() {
    override fun getScreen() = ResultFilterScreen

    override fun refresh() { refreshing { getResults() } }
    fun fetch() { launch { getResults() } }
    fun refreshResultsInfo() { refreshing { getResultsInfo() } }

    protected abstract suspend fun getResults()
    protected abstract suspend fun getResultsInfo()

    /**
     * The anonymous TypeToken keeps the List element type, which erasure would otherwise lose at
     * runtime when Gson rebuilds the saved list.
     */
    val resultsInfo: MutableStateFlow<List<UiResultInfo>> by SavedMutableStateFlow(
        viewModelScope, savedStateHandle, emptyList<UiResultInfo>(),
        object : TypeToken<List<UiResultInfo>>() {}.type, {}, {}
    )
    val results: MutableStateFlow<List<UiResult>> by SavedMutableStateFlow(
        viewModelScope, savedStateHandle, emptyList<UiResult>(),
        object : TypeToken<List<UiResult>>() {}.type, {}, {}
    )
    /**
     * Until changed, the filter selects GameId.SUPERLOTO, so a first getResults call asks the repo
     * for that game.
     */
    val filterGame: MutableState<GameId> by SavedMutableState(
        viewModelScope, savedStateHandle, object : TypeToken<GameId>() {}.type, GameId.SUPERLOTO
    )
    val showSortedBalls: MutableState<Boolean> by SavedMutableState(
        viewModelScope, savedStateHandle, object : TypeToken<Boolean>() {}.type, true
    )
}
