/*
 * Callable that sets the shared fine-location state to false when invoked.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState

internal class DenyFineLocation(val fineLocationGranted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        fineLocationGranted.value = false
    }
}
