/*
 * Callback that closes the camera picker by setting show to false.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class CameraPickerHide(private val show: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}
