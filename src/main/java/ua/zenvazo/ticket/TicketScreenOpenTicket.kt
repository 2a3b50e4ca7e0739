/*
 * Opens the details screen for the ticket at a list position, reading the current list from
 * Compose state when invoked. The TicketDetailsScreen is keyed by the ticket id, or by the ticket
 * number as text when the id is null or empty. The current route is compared with both the details
 * class name and its nav graph entry. Navigation happens only when neither matches, and then uses
 * single-top options.
 */
package ua.zenvazo.ticket

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection
import com.norrovo.app.shared.utils.navGraphs

import timber.log.Timber

internal class TicketScreenOpenTicket(
    private val navigation: NavHostController,
    private val tickets: State<RemoteList<RemoteTicket>>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val ticket = tickets.value[position]
        val screen = TicketDetailsScreen(
            0,
            ticket.id.orEmpty()
                .ifEmpty { ticket.num.toString() },
            false,
            false,
        )
        val route = getRoute(navigation.currentDestination)
        val qualifiedName = TicketDetailsScreen::class.qualifiedName
        // Falls back to an empty string when navGraphs has no entry for the details class.
        val graph = navGraphs[qualifiedName] ?: ""
        Timber.d("navigateTo: $route -> $qualifiedName")
        // Skip navigation when the details screen is already the current destination
        if (route != qualifiedName && route != graph) {
            // Resets the shared navDirection to DEFAULT before each navigation this handler
            // starts.
            navDirection = NavDirection.DEFAULT
            navigation.navigate(screen, TicketScreenLaunchSingleTopOptions)
        }
    }
}
