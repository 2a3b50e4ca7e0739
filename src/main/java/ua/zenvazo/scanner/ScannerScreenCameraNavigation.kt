/*
 * Navigates to the camera screen using whatever ticket type the shared Compose state holds when it
 * is invoked, so later changes to that state affect the next call. The guard skips navigation when
 * the current route matches the screen's qualified name or its navGraphs entry. Otherwise
 * navDirection is first set to DEFAULT, and ScannerScreenSingleTopOptions applies single-top
 * launching.
 */
package ua.zenvazo.scanner

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection
import timber.log.Timber

internal class ScannerScreenCameraNavigation(
    private val navigation: NavHostController,
    private val ticketType: MutableState<TicketType>
) : () -> Unit {
    override fun invoke() {
        // The state is read here, at call time, not when the object is constructed.
        val screen = ScannerCameraScreen(ticketType.value)
        val direction = NavDirection.DEFAULT
        val route = getRoute(navigation.currentDestination)
        val qualifiedName = ScannerCameraScreen::class.qualifiedName
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when the camera screen (or its graph) is already the current destination
        if (route != qualifiedName && route != graphRoute) {
            navDirection = direction
            navigation.navigate(screen, ScannerScreenSingleTopOptions)
        }
    }
}
