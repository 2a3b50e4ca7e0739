/*
 * Callback that writes the edited surname, unchanged, into its wrapped compose state.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

internal class SurnameUpdater(
    private val surnameDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(surname: String) {
        surnameDelegate.value = surname
    }
}
