/*
 * Flips the shared torch flag first, then passes the new value to the bound camera's control; with
 * no camera, only the flag changes.
 */
package ua.zenvazo.scanner

import androidx.camera.core.Camera
import androidx.compose.runtime.MutableState

internal class ScannerCameraTorchToggle(
    private val enableTorch: MutableState<Boolean>,
    private val cameraState: MutableState<Camera?>,
) : () -> Unit {
    override fun invoke() {
        enableTorch.value = enableTorch.value.not()
        cameraState.value?.cameraControl?.enableTorch(enableTorch.value)
    }
}
