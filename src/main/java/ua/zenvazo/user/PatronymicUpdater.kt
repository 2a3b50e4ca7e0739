/*
 * Callback that copies each new patronymic value, unchanged, into the compose state it holds.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class PatronymicUpdater(
    private val patronymicDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        patronymicDelegate.value = it
    }
}
