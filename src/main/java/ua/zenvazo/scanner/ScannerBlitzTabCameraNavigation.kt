/*
 * Compares the current route with the camera screen's qualified class name and its navGraphs
 * entry, and only on a mismatch sets the shared navDirection and navigates.
 */
package ua.zenvazo.scanner

import androidx.navigation.NavHostController
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs
import timber.log.Timber

/**
 * Переход на экран камеры со [TicketType.BLITZ]; если текущий маршрут уже этот экран, ничего не делает.
 */
internal class ScannerBlitzTabCameraNavigation(
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val dest = ScannerCameraScreen(TicketType.BLITZ)
        val direction = NavDirection.DEFAULT
        val currentRoute = getRoute(navigation.currentDestination)
        val targetRoute = ScannerCameraScreen::class.qualifiedName
        val graphTarget = navGraphs[targetRoute] ?: ""
        Timber.d("navigateTo: $currentRoute -> $targetRoute")
        if (currentRoute == targetRoute || currentRoute == graphTarget) return
        // The shared navDirection is written only when navigation proceeds; the early return
        // leaves it as it was.
        navDirection = direction
        // launchSingleTop also stops a duplicate camera screen from stacking if the route check
        // above does not match.
        navigation.navigate(dest) {
            launchSingleTop = true
        }
    }
}
