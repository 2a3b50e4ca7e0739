/*
 * Cancel handler for an open-app dialog: it clears show, then calls onDismiss. OpenAppDialogCancel
 * creates one and runs it immediately.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class OpenAppDialogCancelAction(
    private val show: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        onDismiss()
    }
}

fun OpenAppDialogCancel(show: MutableState<Boolean>, onDismiss: () -> Unit) = OpenAppDialogCancelAction(show, onDismiss)()
