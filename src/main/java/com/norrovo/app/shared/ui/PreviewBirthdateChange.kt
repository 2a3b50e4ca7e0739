/*
 * Writes each birthdate Long it receives into the held Compose state, replacing the previous value
 * so that readers of the state recompose.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewBirthdateChange(
    private val birthdate: MutableState<Long>,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        birthdate.value = value
    }
}
