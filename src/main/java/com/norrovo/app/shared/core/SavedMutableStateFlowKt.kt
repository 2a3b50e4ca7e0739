/*
 * Builds a SavedMutableStateFlow for a BaseViewModel and runs its saving collector in
 * viewModelScope, so saving stops when that scope is cancelled.
 */
package com.norrovo.app.shared.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> BaseViewModel.savedMutableStateFlow(
    savedStateHandle: SavedStateHandle,
    defaultValue: T,
    noinline onSaved: (T) -> Unit = {},
    noinline onRestored: (T) -> Unit = {},
): SavedMutableStateFlow<T> {
    // Because T is reified, the TypeToken keeps the full generic type, such as List<String>, for
    // Gson to use.
    val type: Type = object : TypeToken<T>() {}.type
    return SavedMutableStateFlow(
        scope = viewModelScope,
        handle = savedStateHandle,
        defaultValue = defaultValue,
        type = type,
        onSaved = onSaved,
        onRestored = onRestored
    )
}
