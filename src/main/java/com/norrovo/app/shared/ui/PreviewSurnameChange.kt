/*
 * Writes each incoming surname into the held Compose state, overwriting the previous value so that
 * composables reading it update.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewSurnameChange(
    private val surname: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        surname.value = value
    }
}
