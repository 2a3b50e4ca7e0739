/*
 * A singleton usable as a () -> Unit handler; invoking it changes nothing.
 */
package com.norrovo.app.shared.ui

internal object AddRowButtonAction : () -> Unit {
    override fun invoke() {
    }
}
