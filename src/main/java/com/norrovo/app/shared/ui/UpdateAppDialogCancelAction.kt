/*
 * Cancel handler for an update dialog: it clears show to hide the dialog, then calls onDismiss.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class UpdateAppDialogCancelAction(
    private val show: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onDismiss()
    }
}
