/*
 * A single shared () -> Unit; each call returns immediately doing nothing.
 */
package com.norrovo.app.shared.ui

internal object TextButtonAction1 : () -> Unit {
    override fun invoke() {
    }
}
