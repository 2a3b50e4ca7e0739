/*
 * Stores each incoming code string in the held Compose state, overwriting the earlier value and
 * triggering recomposition of anything that reads it.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewCodeChange(
    private val code: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        code.value = value
    }
}
