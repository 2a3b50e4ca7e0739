/*
 * Backs LocationViewModel with LocationRepo. Each call first emits the repo's raw result to
 * resultFlow, and only a matching success type updates further state: the locations list or the
 * camera position. foundLocations is the repo's flow shared in viewModelScope as a StateFlow.
 */
package com.norrovo.app.shared.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class LocationViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val repo: LocationRepo
) : LocationViewModel(savedStateHandle) {

    /**
     * Built lazily on first access; WhileSubscribed(5_000) stops collecting the repo 5 seconds
     * after the last subscriber leaves, and readers see an empty list until the repo emits.
     */
    override val foundLocations: StateFlow<List<RemoteLocation>> by lazy {
        repo.foundLocations
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                emptyList()
            )
    }

    override suspend fun getLocations() {
        val result = repo.getLocations()
        resultFlow.emit(result)
        if (result is LocationResult.GetLocations)
            locations.emit(result.locations)
    }

    override fun findLocation(region: String, city: String) {
        loading {
            val result = repo.findLocations(region, city)
            resultFlow.emit(result)
            if (result is LocationResult.FindLocations) {
                // Only the coordinates of the first found location move the camera; the other
                // camera fields keep their values.
                camera.value = camera.value.copy(
                    latitude = result.firstLocation.latitude,
                    longitude = result.firstLocation.longitude
                )
            }
        }
    }

}
