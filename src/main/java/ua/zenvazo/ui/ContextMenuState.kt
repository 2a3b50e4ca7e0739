/*
 * Groups Compose mutable state holders so composables that read them recompose when the selection,
 * scroll position, context-menu index or swipe key changes.
 */
package ua.zenvazo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * copy() passes along the same MutableState objects, so a write through a copy also changes what
 * the original exposes.
 */
data class ContextMenuState(
    val selectedIndex: MutableState<String> = mutableStateOf(""),
    val scrollIndex: MutableState<Int> = mutableStateOf(0),
    val scrollOffset: MutableState<Int> = mutableStateOf(0),
    val contextMenuIndex: MutableState<Int> = mutableStateOf(-1),
    val swipedIndex: MutableState<String> = mutableStateOf(""),
)
