/*
 * Supplies a new Compose state holding true, so the password starts out visible; each call returns
 * a separate state object.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PasswordVisibleInitializer : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
