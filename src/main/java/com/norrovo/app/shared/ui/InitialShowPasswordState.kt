/*
 * Supplies a new Compose state holding false, so showing the password starts off; each call
 * returns a separate state object.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object InitialShowPasswordState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
