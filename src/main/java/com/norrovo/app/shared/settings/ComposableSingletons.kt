package com.norrovo.app.shared.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.norrovo.app.shared.modules.provideLocaleViewModel
import com.norrovo.app.shared.modules.provideNotificationViewModel
import com.norrovo.app.shared.modules.provideSettingsViewModel

internal object `ComposableSingletons$SettingsScreenKt` {
    /**
     * Empty block handed over as additionalContent, so nothing extra is added below the settings.
     */
    internal val `lambda-1`: @Composable ColumnScope.() -> Unit = { }

    /**
     * Navigation callback is null; every view model comes from the shared module providers.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        SettingsScreen(
            onNavigateUp = null, settingsViewModel = provideSettingsViewModel(),
            localeViewModel = provideLocaleViewModel(),
            notificationViewModel = provideNotificationViewModel(),
            additionalContent = `lambda-1`
        )
    }

    /**
     * Both callbacks are null, so no localization or up-navigation handler runs.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        LocaleScreen(
            onLocalized = null, onNavigateUp = null,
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
