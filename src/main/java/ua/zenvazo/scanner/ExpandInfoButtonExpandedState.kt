/*
 * Returns a fresh Compose MutableState starting at false each time it is invoked.
 */
package ua.zenvazo.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ExpandInfoButtonExpandedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
