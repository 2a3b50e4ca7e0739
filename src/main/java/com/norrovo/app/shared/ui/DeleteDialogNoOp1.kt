/*
 * Callback for the delete dialog that does nothing when invoked.
 */
package com.norrovo.app.shared.ui

private object DeleteDialogNoOp1 : () -> Unit { override fun invoke() { /* No op */ } }
