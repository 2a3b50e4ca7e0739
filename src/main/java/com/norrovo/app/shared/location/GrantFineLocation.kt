/*
 * Callable that sets the shared fine-location state to true when invoked.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState

internal class GrantFineLocation(val fineLocationGranted: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        fineLocationGranted.value = true
    }
}
