/*
 * Clears the field by sending an empty string to the name-change callback it holds.
 */
package com.norrovo.app.shared.ui

private class NameTextFieldOnClear(
    private val onNameChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNameChanged("")
    }
}
