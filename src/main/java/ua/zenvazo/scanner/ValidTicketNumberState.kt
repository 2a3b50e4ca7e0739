/*
 * Factory where each call creates a fresh, separate Compose state initialised to false.
 */
package ua.zenvazo.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ValidTicketNumberState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf<Boolean>(false)
}
