/*
 * A date validator that accepts any string, empty or not, by always returning true.
 */
package com.norrovo.app.shared.ui

private object DateTextFieldValidator : (String) -> Boolean {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: String): Boolean = true
}
