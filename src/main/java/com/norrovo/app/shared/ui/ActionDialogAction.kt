/*
 * Confirm callback for a dialog: it first hides the dialog by clearing show, then runs onAction.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class ActionDialogAction(
    private val show: MutableState<Boolean>,
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onAction()
    }
}
