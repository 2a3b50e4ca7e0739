/*
 * A second callback for the delete dialog that also does nothing.
 */
package com.norrovo.app.shared.ui

private object DeleteDialogNoOp2 : () -> Unit { override fun invoke() { /* No op */ } }
