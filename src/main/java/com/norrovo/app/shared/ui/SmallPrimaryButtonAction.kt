/*
 * A singleton () -> Unit whose invocation executes nothing and holds no state.
 */
package com.norrovo.app.shared.ui

internal object SmallPrimaryButtonAction : () -> Unit {
    override fun invoke() {
    }
}
