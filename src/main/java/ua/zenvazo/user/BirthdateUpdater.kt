/*
 * Callback that turns picked epoch milliseconds into a date string formatted with LOCALE_ENG and
 * stores it in the wrapped birthdate state.
 */
package ua.zenvazo.user

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted

internal class BirthdateUpdater(
    private val birthdateDelegate: MutableState<String>
) : (Long) -> Unit {
    override operator fun invoke(millis: Long) {
        birthdateDelegate.value = millis.date().formatted(locale = LOCALE_ENG)
    }
}
