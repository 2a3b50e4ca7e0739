/*
 * Clears the field by passing an empty string to the citizenship-change callback it holds.
 */
package com.norrovo.app.shared.ui

private class CitizenshipTextFieldOnClear(
    private val onCitizenshipChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCitizenshipChanged("")
    }
}
