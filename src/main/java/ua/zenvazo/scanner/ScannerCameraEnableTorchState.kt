/*
 * Supplies a new Compose state holding the torch flag, which starts switched off.
 */
package ua.zenvazo.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ScannerCameraEnableTorchState : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
