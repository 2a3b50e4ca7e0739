/*
 * Click handler that opens the details screen for the ticket at a list index. It reads tickets and
 * order from State at call time and builds a TicketDetailsScreen from the order id and the ticket
 * num. It then navigates with single-top options.
 */
package ua.zenvazo.order

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs

import timber.log.Timber

import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ticket.TicketDetailsScreen

class OrderDetailsTicketNavigator(
    private val navigation: NavHostController,
    private val tickets: State<RemoteList<RemoteTicket>>,
    private val order: State<Order>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Indexes that are negative or past the end of the list do nothing.
        if (index >= 0 && index < tickets.value.size) {
            val screen = TicketDetailsScreen(
                order.value.id,
                tickets.value[index].num.toString(),
                true,
                true
            )
            val direction = NavDirection.DEFAULT
            val route = getRoute(navigation.currentDestination)
            val qualifiedName = TicketDetailsScreen::class.qualifiedName
            // If navGraphs maps the target class to a graph route, being on that graph route also
            // counts as already being on the ticket screen.
            val graphRoute = qualifiedName?.let { navGraphs[it] } ?: ""
            Timber.d("navigateTo: $route -> $qualifiedName")
            // Navigate only when the target screen is not already the current one
            if (route != qualifiedName && route != graphRoute) {
                // Shared navDirection is set before navigate is called, here to DEFAULT.
                navDirection = direction
                navigation.navigate(screen, OrderDetailsScreenNavSingleTopFromTicket)
            }
        }
    }
}
