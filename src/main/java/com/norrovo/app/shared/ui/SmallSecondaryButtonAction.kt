/*
 * A stateless function object; invoke has an empty body and returns Unit.
 */
package com.norrovo.app.shared.ui

internal object SmallSecondaryButtonAction : () -> Unit {
    override fun invoke() {
    }
}
