/*
 * Clears the field by passing an empty string to the email-change callback it holds.
 */
package com.norrovo.app.shared.ui

private class EmailTextFieldOnClear(
    private val onEmailChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEmailChanged("")
    }
}
