/*
 * A stateless function object; each invocation runs no statements and returns Unit.
 */
package com.norrovo.app.shared.ui

internal object PrimaryButtonAction : () -> Unit {
    override fun invoke() {
    }
}
