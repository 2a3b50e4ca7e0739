/*
 * Result carrying the locale that LocaleManager.setLocale applied.
 */
package com.norrovo.app.shared.locale

import com.norrovo.app.shared.core.BaseResult
import java.util.Locale

sealed interface LocaleResult : BaseResult {

    data class SetLocale(
        val locale: Locale,
    ) : LocaleResult
}
