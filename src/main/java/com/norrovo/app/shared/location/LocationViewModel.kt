/*
 * Base view model holding the fetched locations, a search result flow and a map camera kept in
 * saved state, while subclasses supply the fetching and searching.
 */
package com.norrovo.app.shared.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.SavedMutableStateFlow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class LocationViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Current list of locations, each held in a [RemoteLocation].
     */
    val locations = MutableStateFlow<List<RemoteLocation>>(emptyList())

    protected abstract suspend fun getLocations()

    override fun refresh() {
        // Routes each refresh through the base class's refreshing helper with the subclass's
        // fetch.
        refreshing { getLocations() }
    }

    abstract fun findLocation(region: String, city: String)

    abstract val foundLocations: StateFlow<List<RemoteLocation>>

    /**
     * Stored through savedStateHandle using a Gson TypeToken for LocationCamera, starting from the
     * default values below, with both callbacks left empty.
     */
    val camera by SavedMutableStateFlow(
        viewModelScope,
        savedStateHandle,
        LocationCamera(
            0.0,
            0.0,
            18f,
            0.0f,
            0.0f
        ),
        object : TypeToken<LocationCamera>() {}.type,
        { },
        { }
    )
}
