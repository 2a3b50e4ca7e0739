/*
 * Clears the field by sending an empty string to the search-change callback it holds.
 */
package com.norrovo.app.shared.ui

private class SearchTextFieldOnClear(
    private val onSearchChanged: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSearchChanged("")
    }
}
