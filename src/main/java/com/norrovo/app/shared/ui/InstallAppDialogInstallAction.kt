/*
 * Install handler: it hides the dialog by clearing show, then calls
 * SettingsViewModel.updateAppFromBrowser with the given context. InstallAppDialogInstall creates
 * the action and runs it in a single call, and keeps no reference to it afterwards.
 */
package com.norrovo.app.shared.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.settings.SettingsViewModel

private class InstallAppDialogInstallAction(
    private val show: MutableState<Boolean>,
    private val settingsViewModel: SettingsViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        show.value = false
        settingsViewModel.updateAppFromBrowser(context)
    }
}

fun InstallAppDialogInstall(show: MutableState<Boolean>, settingsViewModel: SettingsViewModel, context: Context) =
    InstallAppDialogInstallAction(show, settingsViewModel, context)()
