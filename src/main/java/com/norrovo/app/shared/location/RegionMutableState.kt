package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, empty region search input state. */
internal val newRegionState: () -> MutableState<String> = { mutableStateOf("") }
