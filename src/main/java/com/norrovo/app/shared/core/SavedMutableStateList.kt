/*
 * Builds, on the first read of the delegated property, a Compose SnapshotStateList filled from a
 * JSON list kept in a SavedStateHandle under the property's name, or else from the default. A
 * snapshotFlow launched in the given scope then writes the list back as JSON whenever its contents
 * change.
 */
package com.norrovo.app.shared.core

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.modules.provideGson
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SavedMutableStateList<T>(
    private val scope: CoroutineScope,
    private val handle: SavedStateHandle,
    private val type: Type,
    private val defaultValue: List<T>
) : ReadOnlyProperty<Any?, SnapshotStateList<T>> {

    /**
     * Stays null until the first getValue. Later reads reuse this list, so no second saving flow
     * is launched.
     */
    private var stateList: SnapshotStateList<T>? = null

    private val gson = provideGson()

    override fun getValue(thisRef: Any?, property: KProperty<*>): SnapshotStateList<T> {
        if (stateList == null) {
            // Restore the JSON stored under the property name, falling back to the default on absence or parse failure
            val restored: List<T>? = handle.get<String>(property.name)?.let {
                runCatching { gson.fromJson<List<T>>(it, type) }.getOrNull()
            }
            val finalRestored = restored ?: defaultValue
            // Copying into a new snapshot list leaves the default list unmodified and lets
            // snapshotFlow observe later edits.
            stateList = mutableStateListOf<T>().apply {
                addAll(finalRestored)
            }
            // Persist a snapshot of the list whenever it changes
            snapshotFlow { stateList!!.toList() }
                .onEach { handle[property.name] = gson.toJson(it, type) }
                .launchIn(scope)
        }
        return requireNotNull(stateList)
    }
}
