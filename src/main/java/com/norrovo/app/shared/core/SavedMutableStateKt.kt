/*
 * Factory functions that bind saved-state delegates to a BaseViewModel's viewModelScope. Each
 * builds a Gson Type from reified parameters, and the list and map variants wrap their element
 * types in List and Map so nested generic types are kept for serialization.
 */
package com.norrovo.app.shared.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

inline fun <reified T> BaseViewModel.savedMutableState(
    savedStateHandle: SavedStateHandle,
    defaultValue: T,
): SavedMutableState<T> {
    val type: Type = object : TypeToken<T>() {}.type
    return SavedMutableState(viewModelScope, savedStateHandle, type, defaultValue)
}

inline fun <reified T> BaseViewModel.savedMutableStateList(
    savedStateHandle: SavedStateHandle,
    defaultValue: List<T> = emptyList(),
): SavedMutableStateList<T> {
    val type: Type = object : TypeToken<List<T>>() {}.type
    return SavedMutableStateList(viewModelScope, savedStateHandle, type, defaultValue)
}

/**
 * Both K and V must be reified, because the TypeToken needs each one to describe the map's key and
 * value types.
 */
inline fun <reified K, reified V> BaseViewModel.savedMutableStateMap(
    savedStateHandle: SavedStateHandle,
    defaultValue: Map<K, V> = emptyMap(),
): SavedMutableStateMap<K, V> {
    val type: Type = object : TypeToken<Map<K, V>>() {}.type
    return SavedMutableStateMap(viewModelScope, savedStateHandle, type, defaultValue)
}
