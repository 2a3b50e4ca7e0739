/*
 * A name focus-change callback that ignores its flag and performs no action.
 */
package com.norrovo.app.shared.ui

private object NameTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
