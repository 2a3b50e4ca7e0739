/*
 * Creates a fresh mutable string state, starting empty, on each invoke.
 */
package ua.zenvazo.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object NavMenuExpandedItemName : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
