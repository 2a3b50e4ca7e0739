/*
 * Callback that writes a chosen citizenship string, unchanged, into the compose state it wraps.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class CitizenshipUpdater(
    private val citizenshipDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(citizenship: String) {
        citizenshipDelegate.value = citizenship
    }
}
