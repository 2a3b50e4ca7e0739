/*
 * Keeps the registration form's editable text as Compose state, so a write to any field recomposes
 * whatever reads it.
 */
package ua.zenvazo.auth.register

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Every field starts empty; unlike RegisterRequest, there is no login or password confirmation
 * field here.
 */
data class RegisterState(
    val name: MutableState<String> = mutableStateOf(""),
    val surname: MutableState<String> = mutableStateOf(""),
    val birth: MutableState<String> = mutableStateOf(""),
    val email: MutableState<String> = mutableStateOf(""),
    val phone: MutableState<String> = mutableStateOf(""),
    val password: MutableState<String> = mutableStateOf(""),
)
