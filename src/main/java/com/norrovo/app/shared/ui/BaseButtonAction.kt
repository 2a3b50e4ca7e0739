/*
 * A stateless object implementing () -> Unit, with an empty invoke body.
 */
package com.norrovo.app.shared.ui

internal object BaseButtonAction : () -> Unit {
    override fun invoke() {
    }
}
