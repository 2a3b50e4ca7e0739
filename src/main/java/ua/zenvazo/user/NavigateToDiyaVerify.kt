/*
 * Navigates to DiyaVerifyScreen with single-top options, but only when the current route matches
 * neither the screen's qualified class name nor its registered graph route.
 */
package ua.zenvazo.user

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

internal class NavigateToDiyaVerify(
  private val navigation: NavHostController,
) : () -> Unit {
  override fun invoke() {
    val route = getRoute(navigation.currentDestination)
    val qualifiedName = DiyaVerifyScreen::class.qualifiedName
    val graphRoute = navGraphs[qualifiedName] ?: ""
    Timber.d("navigateTo: $route -> $qualifiedName")
    // Skip navigation when the target is already the current destination
    if (route != qualifiedName && route != graphRoute) {
      // Resets the shared navDirection value to DEFAULT right before navigating, and only when
      // navigation actually happens.
      navDirection = NavDirection.DEFAULT
      navigation.navigate(DiyaVerifyScreen, UserScreenSingleTopNavigate3)
    }
  }
}
