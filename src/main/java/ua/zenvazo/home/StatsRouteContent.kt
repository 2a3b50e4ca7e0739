/*
 * Navigation destination body for the stats screen. It obtains a combination view model, sends its
 * results to the ticket-ordering handler, discards shop results, and renders the screen with typed
 * route parameters. A ticket request from the screen passes the guest check first, and a
 * CreateGameTickets result then leads to an order.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.norrovo.app.shared.stats.StatsScreen
import ua.zenvazo.modules.provideCombinationViewModel
import ua.zenvazo.shop.ShopViewModel
import ua.zenvazo.utils.collectResult

internal class StatsRouteContent(
    private val shopViewModel: ShopViewModel,
    private val context: Context,
    private val navController: NavHostController
) {
    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // This local instance feeds both the result collector and the screen, so results from
        // tickets created here reach the handler.
        val combinationViewModel = provideCombinationViewModel()
        combinationViewModel.collectResult(
            onCollect = CombinationResultHandler(shopViewModel, context, navController)
        )
        shopViewModel.collectResult(onCollect = NoOpResultHandler)
        StatsScreen(
            params = backStackEntry.toRoute<StatsScreen>(),
            combinationViewModel = combinationViewModel,
            onRequestGameTicket = GameTicketRequestHandler(context, combinationViewModel)
        )
    }
}
