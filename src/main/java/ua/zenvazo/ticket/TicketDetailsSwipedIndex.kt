/*
 * Each call returns a new Compose string state that starts empty, shared with nothing.
 */
package ua.zenvazo.ticket

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object TicketDetailsSwipedIndex : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
