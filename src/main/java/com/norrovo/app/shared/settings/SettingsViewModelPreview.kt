/*
 * Provides a settings view model whose actions do nothing and whose flows hold fixed values:
 * status NONE, progress zero, and a RemoteApp built from three empty strings.
 */
package com.norrovo.app.shared.settings

import android.content.Context
import com.norrovo.app.shared.core.DownloadStatus
import com.norrovo.app.shared.core.RemoteApp
import com.norrovo.app.shared.ui.ThemeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingsViewModelPreview : SettingsViewModel() {
    override fun setThemeMode(newThemeMode: ThemeMode) {
        // do nothing
    }

    override fun updateApp(context: Context) {
        // do nothing
    }

    override fun cancelDownload() {
        // do nothing
    }


    override fun updateAppFromBrowser(context: Context) {
        // do nothing
    }

    /**
     * Each read builds a new MutableStateFlow, so every read returns a fresh flow holding the
     * initial value.
     */
    override val downloadStatus: StateFlow<DownloadStatus>
        get() = MutableStateFlow(DownloadStatus.NONE)
    override val downloadProgress: StateFlow<Float>
        get() = MutableStateFlow(0f)
    override val latestApp: StateFlow<RemoteApp?>
        get() = MutableStateFlow(RemoteApp("", "", ""))
}
