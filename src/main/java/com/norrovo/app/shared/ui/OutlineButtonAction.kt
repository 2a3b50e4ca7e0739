/*
 * A shared () -> Unit instance whose invoke body is empty, returning immediately.
 */
package com.norrovo.app.shared.ui

internal object OutlineButtonAction : () -> Unit {
    override fun invoke() {
    }
}
