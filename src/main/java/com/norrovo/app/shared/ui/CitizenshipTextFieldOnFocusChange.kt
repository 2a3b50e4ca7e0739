/*
 * A citizenship focus-change callback that discards the focused flag and performs nothing.
 */
package com.norrovo.app.shared.ui

private object CitizenshipTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
