/*
 * Creates a new Compose mutable state of Long, starting at 0L, each time it is called.
 */
package ua.zenvazo.lottery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BlitzGamesBlurredGameInit : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> {
        return mutableStateOf(0L)
    }
}
