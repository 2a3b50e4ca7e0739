/*
 * A validator that accepts every string, including empty ones, because invoke always returns true.
 */
package com.norrovo.app.shared.ui

private object BaseTextFieldValidator : (String) -> Boolean {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: String): Boolean = true
}
