/*
 * Renders the main ticket screen with the home, shop, pay and ticket view models this route was
 * built with. Unlike the other ticket routes, it passes the raw back stack entry through rather
 * than decoding typed arguments here.
 */
package ua.zenvazo.ticket

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.norrovo.app.shared.home.HomeViewModel

import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel

internal class TicketScreenRoute(
    private val homeViewModel: HomeViewModel,
    private val shopViewModel: ShopViewModel,
    private val payViewModel: PayViewModel,
    private val ticketViewModel: TicketViewModel,
) {
    /**
     * The animation scope parameter is not used. The entry goes through unchanged.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        TicketScreen(
            backStackEntry = entry,
            homeViewModel = homeViewModel,
            shopViewModel = shopViewModel,
            payViewModel = payViewModel,
            ticketViewModel = ticketViewModel,
        )
    }
}
