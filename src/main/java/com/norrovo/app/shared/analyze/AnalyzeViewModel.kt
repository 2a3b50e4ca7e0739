/*
 * Base state holder for the analyze screen: it keeps the entered combination and the last draw
 * response in saved state so both outlast process recreation, and leaves the analyze action to
 * subclasses.
 */
package com.norrovo.app.shared.analyze

import androidx.compose.runtime.MutableState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableState
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import kotlinx.coroutines.flow.MutableStateFlow

abstract class AnalyzeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Starts as an empty response; the two trailing lambdas passed here are empty.
     */
    val drawResponse: MutableStateFlow<RemoteDrawResponse> by SavedMutableStateFlow(
        viewModelScope,
        savedStateHandle,
        RemoteDrawResponse(),
        object : TypeToken<RemoteDrawResponse>() {}.type,
        {},
        {}
    )

    /**
     * Starts from an empty combination when nothing is saved.
     */
    val combination: MutableState<UiCombination> by SavedMutableState(
        viewModelScope,
        savedStateHandle,
        object : TypeToken<UiCombination>() {}.type,
        UiCombination()
    )

    /**
     * Refreshing does nothing; new draws arrive only through analyze.
     */
    override fun refresh() {}

    abstract fun analyze(gameId: GameId)
}
