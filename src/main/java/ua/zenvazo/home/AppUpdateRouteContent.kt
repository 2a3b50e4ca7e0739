/*
 * Navigation destination body that shows the shared update screen with the settings view model and
 * a fixed Ukrainian prompt.
 */
package ua.zenvazo.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.norrovo.app.shared.settings.AppUpdateScreen
import com.norrovo.app.shared.settings.SettingsViewModel

internal class AppUpdateRouteContent(
    private val settingsViewModel: SettingsViewModel
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // The back stack entry is not read, so this screen gets no route arguments.
        AppUpdateScreen(
            settingsViewModel = settingsViewModel,
            text = "Доступна нова версія додатку"
        )
    }
}
