/*
 * Inert LocationViewModel with no repository: both actions do nothing, and each read of
 * foundLocations returns a new empty StateFlow.
 */
package com.norrovo.app.shared.location

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LocationViewModelPreview(
    savedStateHandle: SavedStateHandle
) : LocationViewModel(savedStateHandle) {

    override val foundLocations: StateFlow<List<RemoteLocation>>
        get() = MutableStateFlow(emptyList())

    override suspend fun getLocations() {}

    override fun findLocation(region: String, city: String) {}

}
