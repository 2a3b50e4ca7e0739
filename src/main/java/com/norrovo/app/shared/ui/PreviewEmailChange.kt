/*
 * Copies each new email string into the held Compose state, so composables observing that state
 * show the latest input.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewEmailChange(
    private val email: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        email.value = value
    }
}
