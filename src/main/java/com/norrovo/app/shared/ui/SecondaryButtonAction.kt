/*
 * A single instance implementing () -> Unit; calling it performs no work.
 */
package com.norrovo.app.shared.ui

internal object SecondaryButtonAction : () -> Unit {
    override fun invoke() {
    }
}
