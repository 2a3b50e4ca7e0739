/*
 * A no-argument callback object whose invoke runs no code and returns Unit.
 */
package com.norrovo.app.shared.ui

internal object TextButtonAction4 : () -> Unit {
    override fun invoke() {
    }
}
