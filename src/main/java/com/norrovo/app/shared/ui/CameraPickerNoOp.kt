/*
 * Callback that does nothing, for camera picker slots that need no action.
 */
package com.norrovo.app.shared.ui

private object CameraPickerNoOp : () -> Unit { override fun invoke() { /* no op */ } }
