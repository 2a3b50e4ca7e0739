/*
 * A search focus-change callback that ignores its flag and has no effect.
 */
package com.norrovo.app.shared.ui

private object SearchTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
