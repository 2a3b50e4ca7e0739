/*
 * Base view model that holds the screen's guide list and leaves loading to subclasses.
 */
package ua.zenvazo.guide

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableStateFlow
import com.norrovo.app.shared.game.GameId

import kotlinx.coroutines.flow.MutableStateFlow

abstract class GuideViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * The list starts empty and is given a Gson type token for List<Guide>, because the generic
     * type is erased at runtime.
     */
    val guides: MutableStateFlow<List<Guide>> by SavedMutableStateFlow(
        viewModelScope,
        savedStateHandle,
        emptyList<Guide>(),
        object : TypeToken<List<Guide>>() {}.type,
        {},
        {}
    )

    abstract fun getGuide(gameId: GameId)
}
