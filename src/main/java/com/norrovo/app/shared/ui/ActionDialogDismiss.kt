/*
 * Dismiss callback: it sets show to false first, so the dialog closes before onDismiss runs.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class ActionDialogDismiss(
    private val show: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onDismiss()
    }
}
