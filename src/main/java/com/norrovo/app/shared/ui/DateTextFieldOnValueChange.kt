/*
 * A date value-change callback that drops each new string without storing or forwarding it.
 */
package com.norrovo.app.shared.ui

private object DateTextFieldOnValueChange : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: String) {}
}
