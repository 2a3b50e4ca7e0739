/*
 * Declares the settings view model contract: update-download state as read-only flows, theme mode
 * in a mutable flow, and actions for theme changes, updates and cancelling downloads.
 */
package com.norrovo.app.shared.settings

import android.content.Context
import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.core.DownloadStatus
import com.norrovo.app.shared.core.RemoteApp
import com.norrovo.app.shared.ui.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class SettingsViewModel : BaseViewModel() {
    abstract val downloadStatus: StateFlow<DownloadStatus>
    abstract val downloadProgress: StateFlow<Float>
    abstract val latestApp: StateFlow<RemoteApp?>


    /**
     * Starts at AUTO until a subclass emits another value; refresh below does nothing.
     */
    val themeMode: MutableStateFlow<ThemeMode> = MutableStateFlow(ThemeMode.AUTO)

    abstract fun setThemeMode(newThemeMode: ThemeMode)
    abstract fun updateApp(context: Context)
    abstract fun updateAppFromBrowser(context: Context)
    abstract fun cancelDownload()
    override fun refresh() {}
}
