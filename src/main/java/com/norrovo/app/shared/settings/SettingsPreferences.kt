/*
 * Keeps the app theme mode in SharedPreferences as JSON under a single key. setThemeMode writes
 * through the inherited setJson, and getThemeMode reads the string back with the inherited gson. A
 * missing key, a JSON null or malformed JSON all yield ThemeMode.AUTO; only the malformed case is
 * logged.
 */
package com.norrovo.app.shared.settings

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import com.norrovo.app.shared.core.BasePreferences
import com.norrovo.app.shared.ui.ThemeMode
import timber.log.Timber

class SettingsPreferences(
    preferences: SharedPreferences,
) : BasePreferences(preferences) {
    private object Keys {
        const val THEME = "THEME"
    }

    fun setThemeMode(newThemeMode: ThemeMode) {
        setJson(Keys.THEME, newThemeMode)
    }

    fun getThemeMode(): ThemeMode =
        try {
            preferences.getString(Keys.THEME, null)?.let { gson.fromJson(it, ThemeMode::class.java) }
        } catch (e: JsonSyntaxException) {
            Timber.e(e)
            null
        } ?: ThemeMode.AUTO
}
