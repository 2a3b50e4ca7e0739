/*
 * Copies each search string it receives into the held Compose state, replacing the earlier query
 * shown by the state's readers.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewSearchChange(
    private val search: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        search.value = value
    }
}
