/*
 * Forwards each lifecycle event of the observed owner to the matching MapView callback, so the map
 * follows its host's lifecycle.
 */
package com.norrovo.app.shared.location

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.maps.MapView

internal class MapViewLifecycleObserver(
    private val mapView: MapView,
) : DefaultLifecycleObserver {
    /**
     * A null bundle is passed, so the map view restores no saved instance state.
     */
    override fun onCreate(owner: LifecycleOwner) { mapView.onCreate(null) }
    override fun onResume(owner: LifecycleOwner) { mapView.onResume() }
    override fun onStart(owner: LifecycleOwner) { mapView.onStart() }
    override fun onStop(owner: LifecycleOwner) { mapView.onStop() }
    override fun onPause(owner: LifecycleOwner) { mapView.onPause() }
    override fun onDestroy(owner: LifecycleOwner) { mapView.onDestroy() }
}
