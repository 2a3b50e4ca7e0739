/*
 * Each call creates a new flag state that starts as false.
 */
package ua.zenvazo.balance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val HistoryItemExpandedState: () -> MutableState<Boolean> = {
    mutableStateOf(false)
}
