/*
 * Applies a locale through LocaleManager inside refreshing, then publishes the applied locale and
 * its display name from the settings lists.
 */
package com.norrovo.app.shared.locale

import android.content.Context
import com.norrovo.app.shared.settings.languages
import com.norrovo.app.shared.settings.locales
import java.util.Locale

class LocaleViewModelImpl(private val localeManager: LocaleManager) : LocaleViewModel() {

    override fun setLocale(context: Context, newLocale: Locale?) {
        refreshing {
            // Only a SetLocale result updates the flows; any other result ends the block early.
            localeManager.setLocale(context = context, locale = newLocale).let { result ->
                if (result !is LocaleResult.SetLocale) return@refreshing
                locale.emit(result.locale)
                language.emit(
                    run {
                        // languages and locales are paired by index and matched only on language
                        // code, so a language absent from locales keeps languages[0].
                        var lang = languages[0]
                        for (i in locales.indices) {
                            if (locales[i].language == locale.value.language) {
                                lang = languages[i]
                                break
                            }
                        }
                        lang
                    }
                )
            }
        }
    }
}
