/*
 * A password focus-change callback that discards the focused flag and does nothing.
 */
package com.norrovo.app.shared.ui

private object PasswordTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
