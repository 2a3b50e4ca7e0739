/*
 * Confirm handler for a delete dialog: it clears show so the dialog hides, then runs the caller's
 * onDelete callback.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class DeleteDialogConfirmAction(
    private val show: MutableState<Boolean>,
    private val onDelete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onDelete()
    }
}
