/*
 * Handles a tap on a ticket's status. A win requests the payout through the pay view model, a big
 * win opens the big-win screen, and every other status does nothing. Before navigating, the code
 * compares the current route with both the target's qualified class name and its mapped graph
 * route, so the screen is not opened on top of itself.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavHostController

import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs

import timber.log.Timber

import ua.zenvazo.pay.PayViewModel

internal class TicketStatusAction(
    private val ticket: RemoteTicket,
    private val payViewModel: PayViewModel,
    private val ticketViewModel: TicketViewModel,
    private val navigation: NavHostController,
) : () -> Unit {
    override fun invoke() {
        when (ticket.status) {
            TicketStatus.WIN -> payViewModel.getWin(
                ticket.ticketNumber,
                ticketViewModel::onTicketWinReceived,
            )
            TicketStatus.BIG_WIN -> {
                val screen = TicketBigWinScreen(ticket.imageUrl)
                val direction = NavDirection.DEFAULT
                val route = getRoute(navigation.currentDestination)
                val qualifiedName = TicketBigWinScreen::class.qualifiedName
                val graphRoute = navGraphs[qualifiedName] ?: ""
                Timber.d("navigateTo: $route -> $qualifiedName")
                // Skip navigation when the target screen is already the current one
                if (route != qualifiedName && route != graphRoute) {
                    // The shared navDirection is set just before navigate, and only when
                    // navigation actually happens.
                    navDirection = direction
                    navigation.navigate(screen, SingleTopNavOptions)
                }
            }
            else -> Unit
        }
    }
}
