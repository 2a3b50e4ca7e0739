/*
 * Puts each received name string into the held Compose state, replacing whatever it held and
 * recomposing the state's readers.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewNameChange(
    private val name: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        name.value = value
    }
}
