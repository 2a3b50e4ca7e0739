package ua.zenvazo.ticket

import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.norrovo.app.shared.home.HomeViewModel
import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.shop.ShopViewModel

/**
 * Every destination receives the same view model instances passed in here, so state written on one
 * ticket screen is what the next screen in this graph reads.
 */
fun NavGraphBuilder.TicketGraph(
    modifier: Modifier = Modifier,
    homeViewModel: HomeViewModel,
    shopViewModel: ShopViewModel,
    payViewModel: PayViewModel,
    ticketViewModel: TicketViewModel,
) {
    // Routes are typed by class, and startDestination must match a destination registered below;
    // here it is TicketScreen with default arguments.
    navigation<TicketGraph>(
        startDestination = TicketScreen(),
    ) {
        // Only this destination receives its back stack entry, giving TicketScreen access to its
        // own route arguments.
        composable<TicketScreen> {
            TicketScreen(
                it,
                homeViewModel,
                shopViewModel,
                payViewModel,
                ticketViewModel,
            )
        }
        composable<TicketFilterScreen> {
            TicketFilterRoute(
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketDetailsScreen> {
            TicketDetailsRoute(
                modifier = modifier,
                homeViewModel = homeViewModel,
                shopViewModel = shopViewModel,
                payViewModel = payViewModel,
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketWinScreen> {
            TicketWinRoute(
                modifier = modifier,
                payViewModel = payViewModel,
                ticketViewModel = ticketViewModel,
            )(this, it)
        }
        composable<TicketWinPaySuccessScreen> {
            TicketWinPaySuccessRoute(
                modifier = modifier,
            )(this, it)
        }
        composable<TicketBigWinScreen> {
            TicketBigWinRoute(
                modifier = modifier,
            )(this, it)
        }
        composable<TicketLoseScreen> {
            TicketLoseRoute(
                modifier = modifier,
            )(this, it)
        }
    }
}
