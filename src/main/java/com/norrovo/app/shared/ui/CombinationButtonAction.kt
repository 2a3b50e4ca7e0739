/*
 * A single shared instance of () -> Unit; calling it returns Unit immediately.
 */
package com.norrovo.app.shared.ui

internal object CombinationButtonAction : () -> Unit {
    override fun invoke() {
    }
}
