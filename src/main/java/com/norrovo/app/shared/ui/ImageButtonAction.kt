/*
 * A no-argument function object whose invoke runs nothing and returns Unit.
 */
package com.norrovo.app.shared.ui

internal object ImageButtonAction : () -> Unit {
    override fun invoke() {
    }
}
