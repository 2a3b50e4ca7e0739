/*
 * Base view model holding the current locale and its language label as state flows, with setLocale
 * left for subclasses to define.
 */
package com.norrovo.app.shared.locale

import android.content.Context
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.LOCALE_UA
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

abstract class LocaleViewModel : BaseViewModel() {
    val locale = MutableStateFlow(LOCALE_UA)
    val language = MutableStateFlow("")

    abstract fun setLocale(context: Context, newLocale: Locale? = null)

    override fun refresh() { }
}
