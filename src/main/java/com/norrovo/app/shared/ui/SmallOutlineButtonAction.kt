/*
 * A shared no-argument callback whose invoke returns Unit without side effects.
 */
package com.norrovo.app.shared.ui

internal object SmallOutlineButtonAction : () -> Unit {
    override fun invoke() {
    }
}
