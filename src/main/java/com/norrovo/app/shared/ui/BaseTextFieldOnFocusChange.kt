/*
 * A focus-change callback that ignores the focused flag and changes nothing.
 */
package com.norrovo.app.shared.ui

private object BaseTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
