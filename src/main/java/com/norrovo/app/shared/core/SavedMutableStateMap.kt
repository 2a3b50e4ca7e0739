/*
 * Provides a delegated property whose SnapshotStateMap outlives process recreation: on first
 * access it restores the map from a JSON string stored in the SavedStateHandle under the
 * property's name, then writes the map back as JSON from a coroutine in the given scope whenever
 * its contents change.
 */
package com.norrovo.app.shared.core

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.norrovo.app.shared.modules.provideGson
import java.lang.reflect.Type
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SavedMutableStateMap<K, V>(
    private val scope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val type: Type,
    private val defaultValue: Map<K, V>
) : ReadOnlyProperty<Any?, SnapshotStateMap<K, V>> {
    private lateinit var stateMap: SnapshotStateMap<K, V>
    private val gson: Gson = provideGson()

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): SnapshotStateMap<K, V> {
        // Built on the first read, because the saved-state key is the property name and is only
        // known here; later reads return the same map.
        if (!::stateMap.isInitialized) {
            val savedValue = handle.get<String>(property.name)
            val map = if (savedValue != null) {
                kotlin.runCatching {
                    // Falls back to defaultValue if parsing throws or returns null.
                    gson.fromJson<Map<K, V>?>(savedValue, type)
                }.getOrNull() ?: defaultValue
            } else {
                defaultValue
            }
            stateMap = mutableStateMapOf<K, V>().apply { putAll(map) }

            // Persist every change of the map back into the saved state as JSON
            snapshotFlow { stateMap.toMap() }
                .onEach { newSetValue ->
                    handle[property.name] = gson.toJson(newSetValue, type)
                }
                .launchIn(scope)
        }

        return stateMap
    }
}
