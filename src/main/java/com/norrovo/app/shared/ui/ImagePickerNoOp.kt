/*
 * Zero-argument callback whose invoke does nothing, held as a single object.
 */
package com.norrovo.app.shared.ui

private object ImagePickerNoOp : () -> Unit {
    override fun invoke() {}
}
