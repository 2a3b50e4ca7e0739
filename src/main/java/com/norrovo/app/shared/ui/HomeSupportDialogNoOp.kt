/*
 * Zero-argument callback whose invoke does nothing, held as a single object.
 */
package com.norrovo.app.shared.ui

private object HomeSupportDialogNoOp : () -> Unit {
    override fun invoke() {}
}
