/*
 * Builds, on the first read of the delegated property, a MutableStateFlow seeded from JSON kept in
 * a SavedStateHandle under the property's name, or else from the default. A coroutine in the given
 * scope then writes every value the flow delivers back as JSON and calls onSaved. onRestored runs
 * once, with the starting value.
 */
package com.norrovo.app.shared.core

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.modules.provideGson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedMutableStateFlow<T>(
    private val scope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val defaultValue: T,
    private val type: Type,
    private val onSaved: (T) -> Unit,
    private val onRestored: (T) -> Unit,
) : ReadOnlyProperty<Any?, MutableStateFlow<T>> {

    /**
     * Stays null until the first getValue. Later reads return this cached flow, so only one saving
     * collector is launched per delegate.
     */
    private var stateFlow: MutableStateFlow<T>? = null

    private val gson = provideGson()

    override fun getValue(thisRef: Any?, property: KProperty<*>): MutableStateFlow<T> {
        if (stateFlow == null) {
            // Restore the JSON stored under the property name, falling back to the default on absence or parse failure
            val restored: T? = handle.get<String>(property.name)?.let {
                runCatching { gson.fromJson<T>(it, type) }.getOrNull()
            }
            val finalRestored = restored ?: defaultValue
            onRestored.invoke(finalRestored)

            val flow = MutableStateFlow(finalRestored)
            stateFlow = flow
            // Persist every emitted value back into the saved state
            collectInBackground(flow) {
                // A StateFlow gives a new collector its current value, so this first runs with the
                // restored value, writes it back and calls onSaved for it.
                handle[property.name] = gson.toJson(it, type)
                onSaved.invoke(it)
            }

        }
        return requireNotNull(stateFlow)
    }

    private fun collectInBackground(flow: MutableStateFlow<T>, onChange: (T) -> Unit) {
        scope.launch { flow.collect { onChange(it) } }
    }

}
