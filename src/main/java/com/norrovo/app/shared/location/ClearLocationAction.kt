/*
 * Implements a no-argument callback that resets the shared location state to null.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState

class ClearLocationAction(
    private val locationState: MutableState<RemoteLocation?>,
) : () -> Unit {
    override fun invoke() {
        locationState.value = null
    }
}
