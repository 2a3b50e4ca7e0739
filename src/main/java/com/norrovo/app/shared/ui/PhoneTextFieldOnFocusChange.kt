/*
 * A phone focus-change callback that ignores its boolean argument and has no effect.
 */
package com.norrovo.app.shared.ui

private object PhoneTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") it: Boolean) {}
}
