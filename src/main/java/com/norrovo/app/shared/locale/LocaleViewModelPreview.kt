/*
 * Preview variant that starts at the first entries of locales and languages and ignores setLocale
 * calls.
 */
package com.norrovo.app.shared.locale

import android.content.Context
import com.norrovo.app.shared.settings.languages
import com.norrovo.app.shared.settings.locales
import java.util.Locale

class LocaleViewModelPreview : LocaleViewModel() {

    init {
        locale.value = locales[0]
        language.value = languages[0]
    }

    override fun setLocale(context: Context, newLocale: Locale?) { }
}
