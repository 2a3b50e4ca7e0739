/*
 * Singleton factory whose every call creates a new Compose state for the selected tab, starting at
 * LocationTab.MAP.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedTabInitializer : () -> MutableState<LocationTab> {
    override fun invoke(): MutableState<LocationTab> {
        return mutableStateOf(LocationTab.MAP)
    }
}
