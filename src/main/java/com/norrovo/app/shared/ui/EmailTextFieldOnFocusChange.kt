/*
 * An email focus-change callback that ignores whether focus was gained or lost.
 */
package com.norrovo.app.shared.ui

private object EmailTextFieldOnFocusChange : (Boolean) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") focused: Boolean) {}
}
