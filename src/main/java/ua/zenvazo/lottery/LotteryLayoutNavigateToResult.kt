/*
 * Click callback that opens ResultDetailsScreen for one game in the home navigation controller.
 * The current route is checked against the screen's qualified class name and against any graph
 * route navGraphs holds for that name; a match on either leaves the back stack untouched.
 */
package ua.zenvazo.lottery

import androidx.navigation.NavHostController

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.results.ResultDetailsScreen
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.navDirection

import timber.log.Timber

class LotteryLayoutNavigateToResult(
    private val homeNavigation: NavHostController,
    private val gameId: GameId
) : () -> Unit {
    override fun invoke() {
        val controller = homeNavigation
        val screen = ResultDetailsScreen(gameId)
        val direction = NavDirection.DEFAULT
        val route = getRoute(controller.currentDestination)
        val qualifiedName = ResultDetailsScreen::class.qualifiedName
        // Falls back to an empty string when navGraphs has no entry for ResultDetailsScreen.
        val graphRoute = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when already on the target screen or its graph
        if (route != qualifiedName && route != graphRoute) {
            // The shared navDirection is set to DEFAULT only on the path that navigates, ahead of
            // the navigate call.
            navDirection = direction
            // Single-top options stop a duplicate result screen from being stacked on top of
            // itself.
            controller.navigate(screen, LotteryLayoutResultSingleTopOptions)
        }
    }
}
