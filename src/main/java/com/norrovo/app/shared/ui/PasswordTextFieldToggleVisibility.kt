package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

/**
 * The password is fixed when this is built. If it is empty, passwordVisible stays true on every
 * toggle.
 */
private class PasswordTextFieldToggleVisibility(
    private val password: String,
    private val showPassword: MutableState<Boolean>,
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPassword.value = !showPassword.value
        // Visible when shown or when there is nothing to mask
        passwordVisible.value = password.isEmpty() || showPassword.value
    }
}
