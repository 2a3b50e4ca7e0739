/*
 * Implements the settings view model by forwarding update state and update actions to AppManager
 * and by storing the theme mode through SettingsPreferences. On creation it reads the stored theme
 * in a launched coroutine and emits it into themeMode, so observers briefly see AUTO until that
 * read completes.
 */
package com.norrovo.app.shared.settings

import android.content.Context
import com.norrovo.app.shared.core.AppManager
import com.norrovo.app.shared.core.DownloadStatus
import com.norrovo.app.shared.core.RemoteApp
import com.norrovo.app.shared.ui.ThemeMode
import kotlinx.coroutines.flow.StateFlow

class SettingsViewModelImpl(
    private val settingsPreferences: SettingsPreferences,
    private val appManager: AppManager,
) : SettingsViewModel() {

    init {
        launch {
            themeMode.emit(settingsPreferences.getThemeMode())
        }
    }
    /**
     * These getters forward to AppManager's flows on every read instead of caching them.
     */
    override val downloadStatus: StateFlow<DownloadStatus>
        get() = appManager.downloadStatus
    override val downloadProgress: StateFlow<Float>
        get() = appManager.downloadProgress
    override val latestApp: StateFlow<RemoteApp?>
        get() = appManager.latestApp


    /**
     * The preference is written before the emit, so observers see the new theme only after
     * SettingsPreferences.setThemeMode returns.
     */
    override fun setThemeMode(newThemeMode: ThemeMode) {
        launch {
            settingsPreferences.setThemeMode(newThemeMode)
            themeMode.emit(newThemeMode)
        }
    }

    override fun updateApp(context: Context) {
        launch {
            appManager.updateApp(context)
        }
    }

    override fun updateAppFromBrowser(context: Context) {
        synchronized {
            appManager.updateAppFromBrowser(context)
        }
    }

    override fun cancelDownload() {
        launch {
            appManager.cancelDownload()
        }
    }
}
