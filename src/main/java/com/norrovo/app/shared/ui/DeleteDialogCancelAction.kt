/*
 * Cancel handler for a delete dialog: it clears show to hide the dialog, then runs the caller's
 * onDismiss.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class DeleteDialogCancelAction(
    private val show: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onDismiss()
    }
}
