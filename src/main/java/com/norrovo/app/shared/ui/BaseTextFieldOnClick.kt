/*
 * A click callback with an empty body, so invoking it has no effect.
 */
package com.norrovo.app.shared.ui

private object BaseTextFieldOnClick : () -> Unit {
    override fun invoke() {}
}
