/*
 * Compose effect result that removes the map view's lifecycle observer when the effect is
 * disposed.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

internal class MapViewLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val observer: MapViewLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
