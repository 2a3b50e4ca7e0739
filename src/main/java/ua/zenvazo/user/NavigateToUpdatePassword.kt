/*
 * Navigates to UpdatePasswordScreen with single-top options, unless the current route already
 * equals that screen's qualified class name or the graph route registered for it in navGraphs.
 */
package ua.zenvazo.user

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber
import ua.zenvazo.auth.ui.UpdatePasswordScreen

internal class NavigateToUpdatePassword(
  private val navigation: NavHostController,
) : () -> Unit {
  override fun invoke() {
    val route = getRoute(navigation.currentDestination)
    val qualifiedName = UpdatePasswordScreen::class.qualifiedName
    // When no graph is registered for the screen, the empty string stands in, so only a route that
    // is itself empty would match it.
    val graphRoute = navGraphs[qualifiedName] ?: ""
    Timber.d("navigateTo: $route -> $qualifiedName")
    // Skip navigation when the target is already the current destination
    if (route != qualifiedName && route != graphRoute) {
      navDirection = NavDirection.DEFAULT
      navigation.navigate(UpdatePasswordScreen, UserScreenSingleTopNavigate4)
    }
  }
}
