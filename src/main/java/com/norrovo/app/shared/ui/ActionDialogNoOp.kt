/*
 * Callback that does nothing, for dialog slots that need no action.
 */
package com.norrovo.app.shared.ui

private object ActionDialogNoOp : () -> Unit {
    override fun invoke() { /* no op */ }
}
