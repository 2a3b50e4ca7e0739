/*
 * Callback that stores typed name text, unchanged, in its wrapped compose state.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class NameUpdater(
    private val nameDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        nameDelegate.value = it
    }
}
