/*
 * Adapts SettingsScreen to a destination callable that takes an animation scope and a back stack
 * entry and uses neither. The modifier, the settings view model and the version layout are fixed
 * at construction. The locale and notification view models are fetched from their provider
 * functions inside the composable call.
 */
package com.norrovo.app.shared.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.modules.provideLocaleViewModel
import com.norrovo.app.shared.modules.provideNotificationViewModel

class SettingsScreenDestination(
    private val modifier: Modifier,
    private val settingsViewModel: SettingsViewModel,
    private val appVersionLayout: @Composable ColumnScope.() -> Unit
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) = SettingsScreen(
        modifier = modifier,
        settingsViewModel = settingsViewModel,
        localeViewModel = provideLocaleViewModel(),
        notificationViewModel = provideNotificationViewModel(),
        appVersionLayout = appVersionLayout
    )
}
