/*
 * Writes each password string it receives into the held Compose state, so the field bound to that
 * state shows the new text.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewPasswordChange(
    private val password: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        password.value = value
    }
}
