/*
 * Navigates to the blitz game screen for a given game type unless the current route already
 * matches that screen or its registered graph. It is built by the blitz click handler and run as
 * the action of an authorized request.
 */
package ua.zenvazo.home

import androidx.navigation.NavHostController

import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection

import timber.log.Timber

import ua.zenvazo.blitz.BlitzGameScreen

internal class NavigateToBlitzGame(
    private val navController: NavHostController,
    private val blitzGameType: BlitzGameType,
) : () -> Unit {

    override fun invoke() {
        val screen = BlitzGameScreen(blitzGameType)
        val route = getRoute(navController.currentDestination)
        val qualifiedName = BlitzGameScreen::class.qualifiedName
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when already on the target screen or its graph
        if (route != qualifiedName && route != graphRoute) {
            // The direction flag is reset to default only when navigation actually happens, so
            // skipped taps leave it unchanged.
            navDirection = NavDirection.DEFAULT
            navController.navigate(screen, NavigateSingleTopOptions)
        }
    }
}
