/*
 * When invoked, navigates to the camera screen for lottery tickets, unless the current
 * destination's route already equals the screen's qualified class name or its graph route from
 * navGraphs. Before navigating it sets the shared navDirection to DEFAULT, and the single-top
 * option keeps a duplicate camera entry off the top of the back stack.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

internal class LotteryCameraNavigation(private val navigation: NavHostController) : () -> Unit {
    override fun invoke() {
        // The ticket type is fixed here, whereas ScannerScreenCameraNavigation reads it from
        // state.
        val screen = ScannerCameraScreen(TicketType.LOTTERY)
        val direction = NavDirection.DEFAULT
        val route = getRoute(navigation.currentDestination)
        val qualifiedName = ScannerCameraScreen::class.qualifiedName
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when the camera screen (or its graph) is already the current destination
        if (route != qualifiedName && route != graphRoute) {
            navDirection = direction
            navigation.navigate(screen) { launchSingleTop = true }
        }
    }
}
