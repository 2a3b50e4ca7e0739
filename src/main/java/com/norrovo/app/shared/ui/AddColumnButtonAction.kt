/*
 * A single shared callback taking no arguments whose invocation runs no statements.
 */
package com.norrovo.app.shared.ui

internal object AddColumnButtonAction : () -> Unit {
    override fun invoke() {
    }
}
