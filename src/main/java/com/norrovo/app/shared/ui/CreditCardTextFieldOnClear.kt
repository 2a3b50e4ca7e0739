/*
 * Clears the field by passing an empty string to the card-change callback it holds.
 */
package com.norrovo.app.shared.ui

private class CreditCardTextFieldOnClear(
    private val onCardChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onCardChanged("")
    }
}
