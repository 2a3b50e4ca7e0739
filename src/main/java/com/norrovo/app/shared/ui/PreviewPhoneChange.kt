/*
 * Stores each new phone string in the held Compose state, overwriting the previous value so that
 * observers recompose.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewPhoneChange(
    private val phone: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        phone.value = value
    }
}
