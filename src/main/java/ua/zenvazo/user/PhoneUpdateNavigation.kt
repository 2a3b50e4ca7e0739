/*
 * Callback that opens the phone edit screen in EDIT mode with the email read from userDelegate at
 * call time. It compares the current destination's route with both the target screen's route and
 * its graph route, and navigates only when neither matches.
 */
package ua.zenvazo.user

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection

import timber.log.Timber

internal class PhoneUpdateNavigation(
    private val navigation: NavHostController,
    private val userDelegate: State<UiUser>
) : () -> Unit {
    override operator fun invoke() {
        val screen = UserUpdatePhoneScreen(UpdatePhoneType.EDIT, userDelegate.value.email)
        val direction = NavDirection.DEFAULT
        val currentRoute = getRoute(navigation.currentDestination)
        val routeTo = UserUpdatePhoneScreen::class.qualifiedName
        // A route with no graph entry falls back to an empty string, so the second comparison can
        // then match only an empty current route.
        val graphRouteTo = navGraphs[routeTo] ?: ""
        Timber.d("navigateTo: $currentRoute -> $routeTo")
        // Skip navigation when the target screen is already shown
        if (currentRoute != routeTo && currentRoute != graphRouteTo) {
            navDirection = direction
            // launchSingleTop stops a second copy of the screen from stacking on top of an
            // identical one already at the top.
            navigation.navigate(screen) { launchSingleTop = true }
        }
    }
}
