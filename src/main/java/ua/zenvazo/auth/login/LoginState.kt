/*
 * Login form fields for Compose, each an empty MutableState that UI edits change in place.
 */
package ua.zenvazo.auth.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class LoginState(
    val email: MutableState<String> = mutableStateOf(""),
    val password: MutableState<String> = mutableStateOf(""),
    val phone: MutableState<String> = mutableStateOf(""),
)
