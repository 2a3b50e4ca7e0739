/*
 * Stores the app locale as JSON under one preferences key and reads it back, returning LOCALE_UA
 * when nothing is saved or the stored JSON fails to parse.
 */
package com.norrovo.app.shared.locale

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.core.LOCALE_UA
import java.util.Locale
import timber.log.Timber

class LocalePreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    fun setLocale(locale: Locale) = setJson(Keys.LOCALE, locale)

    fun getLocale(): Locale {
        var result: Locale? = null
        try {
            preferences.getString(Keys.LOCALE, null)?.let {
                result = gson.fromJson<Locale>(
                    it,
                    Locale::class.java
                )
            }
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
        }
        // Both a missing key and a caught syntax error leave result null and reach this fallback.
        return result ?: LOCALE_UA
    }

    private object Keys {
        const val LOCALE = "LOCALE"
    }
}
