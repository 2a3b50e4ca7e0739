/*
 * Applies a given or saved locale on the IO dispatcher: it saves a non-null argument, sets it as
 * the JVM default and on the context configuration, refreshes the language package, and returns it
 * as a SetLocale result.
 */
package com.norrovo.app.shared.locale

import android.content.Context
import com.norrovo.app.shared.core.BaseResult
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocaleManager constructor(
    private val localePreferences: LocalePreferences,
    private val languageRepo: LanguageRepo,
) {
    suspend fun setLocale(context: Context, locale: Locale? = null): BaseResult =
        withContext(Dispatchers.IO) {
            // A null argument skips saving, so the locale already stored is applied instead.
            locale?.let { localePreferences.setLocale(it) }
            val lang = locale ?: localePreferences.getLocale()
            Locale.setDefault(lang)
            val config = context.resources.configuration
            config.setLocale(lang)

            context.createConfigurationContext(config)

            languageRepo.refreshLanguagePackage()
            return@withContext LocaleResult.SetLocale(lang)
        }

    fun getLanguagePackage() = languageRepo.languagePackage

}
