/*
 * Navigates to UserUpdatePhoneScreen in ADD mode with the user's email, unless the current route
 * already matches the screen's qualified class name or its registered graph route.
 */
package ua.zenvazo.user

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

internal class NavigateToUserUpdatePhone(
  private val navigation: NavHostController,
  private val userState: State<UiUser>,
) : () -> Unit {
  override fun invoke() {
    // The screen argument is built before the route check, reading the email from userState at the
    // moment of the call rather than at construction.
    val screen = UserUpdatePhoneScreen(UpdatePhoneType.ADD, userState.value.email)
    val route = getRoute(navigation.currentDestination)
    val qualifiedName = UserUpdatePhoneScreen::class.qualifiedName
    val graphRoute = navGraphs[qualifiedName] ?: ""
    Timber.d("navigateTo: $route -> $qualifiedName")
    // Skip navigation when the target is already the current destination
    if (route != qualifiedName && route != graphRoute) {
      navDirection = NavDirection.DEFAULT
      navigation.navigate(screen, UserScreenSingleTopNavigate5)
    }
  }
}
