/*
 * Private factory that creates a new Compose boolean state, starting false.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private fun FineLocationGrantedInitializer(): MutableState<Boolean> {
    return mutableStateOf(false)
}
