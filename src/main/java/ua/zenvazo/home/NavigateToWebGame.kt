/*
 * Navigates to the web game screen with the given id, title and orientation, always in money mode.
 * It does nothing if the current route already is that screen or the graph registered for it. The
 * web game click handler runs it after an authorized request.
 */
package ua.zenvazo.home

import androidx.navigation.NavHostController

import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.core.ScreenOrientation
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection

import timber.log.Timber

import ua.zenvazo.blitz.BlitzWebScreen

internal class NavigateToWebGame(
    private val navController: NavHostController,
    private val gameId: Long,
    private val orientation: ScreenOrientation,
    private val title: String,
) : () -> Unit {

    override fun invoke() {
        val screen = BlitzWebScreen(
            gameId = gameId,
            gameMode = BlitzGameMode.MONEY,
            gameOrientation = orientation,
            gameTitle = title
        )
        // Routes are compared by qualified class name. For example, if the user is already on the
        // web screen, a repeated tap logs the attempt but does not navigate.
        val route = getRoute(navController.currentDestination)
        val qualifiedName = BlitzWebScreen::class.qualifiedName
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when already on the target screen or its graph
        if (route != qualifiedName && route != graphRoute) {
            navDirection = NavDirection.DEFAULT
            navController.navigate(screen, NavigateSingleTopWebOptions)
        }
    }
}
