/*
 * Success result of refreshLanguagePackage, carrying the newly parsed package.
 */
package com.norrovo.app.shared.locale

import com.norrovo.app.shared.core.BaseResult

sealed interface LanguageResult : BaseResult {
    data class RefreshLanguagePackage(val languagePackage: LanguagePackage) : LanguageResult
}
