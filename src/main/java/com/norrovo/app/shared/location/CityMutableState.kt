package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, empty city search input state. */
internal val newCityState: () -> MutableState<String> = { mutableStateOf("") }
