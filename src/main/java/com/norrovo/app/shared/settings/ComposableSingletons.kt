package com.norrovo.app.shared.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.norrovo.app.shared.modules.provideLocaleViewModel
import com.norrovo.app.shared.modules.provideNotificationViewModel
import com.norrovo.app.shared.modules.provideSettingsViewModel

internal object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Empty block handed over as appVersionLayout, so no app version is shown below the settings.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = { }

    /**
     * Every view model comes from the shared module providers.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SettingsScreen(
            settingsViewModel = provideSettingsViewModel(),
            localeViewModel = provideLocaleViewModel(),
            notificationViewModel = provideNotificationViewModel(),
            appVersionLayout = `lambda-1`
        )
    }

    /**
     * Default args and modifier; the locale view model comes from the shared module provider.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        LocaleScreen(
            localeViewModel = provideLocaleViewModel()
        )
    }

    /**
     * No changelog text is supplied to the update screen here.
     */
    internal val `lambda-4`: @Composable () -> Unit = {
        AppUpdateScreen(
            settingsViewModel = provideSettingsViewModel(),
            text = ""
        )
    }
}
