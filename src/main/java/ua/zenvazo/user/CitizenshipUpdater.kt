package ua.zenvazo.user

import androidx.compose.runtime.MutableState

/**
 * Writes the edited text into the citizenship state without validating it.
 */
internal class CitizenshipUpdater(
    private val citizenshipDelegate: MutableState<String>
) : (String) -> Unit {
    override operator fun invoke(it: String) {
        citizenshipDelegate.value = it
    }
}
