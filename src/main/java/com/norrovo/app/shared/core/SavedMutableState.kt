/*
 * Serves a Compose MutableState as a delegated property backed by a SavedStateHandle. The first
 * read decodes the JSON stored under the property's name with Gson, and a flow in the given scope
 * writes every later change back.
 */
package com.norrovo.app.shared.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.SavedStateHandle

import com.google.gson.Gson
import com.norrovo.app.shared.modules.provideGson

import java.lang.reflect.Type

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavedMutableState<T>(
    private val scope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val type: Type,
    private val defaultValue: T
) : ReadOnlyProperty<Any?, MutableState<T>> {
    private val gson: Gson = provideGson()
    /**
     * Stays null until the first getValue call, so the state is built and the collector launched
     * only once per delegate.
     */
    private var state: MutableState<T>? = null

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): MutableState<T> {
        if (state == null) {
            val string: String? = handle[property.name]
            // An unparsable saved value falls back to the default
            val value = string?.let {
                @Suppress("BlockingMethodInNonBlockingContext")
                try {
                    // Type must describe T fully, for example a TypeToken type for List<String>,
                    // because generic arguments of T are erased at runtime.
                    gson.fromJson<T>(string, type)
                } catch (e: Throwable) {
                    null
                }
            } ?: defaultValue
            // snapshotFlow emits the current value when collection starts, so even the default
            // gets written to the handle.
            state = mutableStateOf(value)
            // Persist every change of the state back into the handle
            snapshotFlow { state!!.value }
                .onEach { handle[property.name] = gson.toJson(it, type) }
                .launchIn(scope)
        }
        return state!!
    }
}
