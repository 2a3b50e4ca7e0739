/*
 * An email click callback whose body is empty, so clicks have no effect.
 */
package com.norrovo.app.shared.ui

private object EmailTextFieldOnClick : () -> Unit {
    override fun invoke() {}
}
