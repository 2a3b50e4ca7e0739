/*
 * Checks a ticket number in two guarded stages and then opens a result screen. Authorization comes
 * first, then the ticket repository, and each result is emitted to resultFlow before it is tested,
 * so observers also receive failures. Only a TicketResult.CheckTicket goes on to navigation, which
 * runs on the main dispatcher and picks the win, big-win or lose screen from the ticket status.
 */
package ua.zenvazo.ticket

import androidx.navigation.NavHostController

import com.norrovo.app.shared.home.HomeViewModel
import com.norrovo.app.shared.utils.NavDirection
import com.norrovo.app.shared.utils.navGraphs
import com.norrovo.app.shared.utils.getRoute
import com.norrovo.app.shared.utils.navDirection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

import ua.zenvazo.auth.AuthRepo
import ua.zenvazo.auth.AuthResult

class CheckTicketViewModelImpl(
    homeViewModel: HomeViewModel,
    private val ticketRepo: TicketRepo,
    private val authRepo: AuthRepo,
) : CheckTicketViewModel(homeViewModel) {

    override fun checkTicket(
        navigation: NavHostController,
        ticketNumber: String,
        popToRoute: String,
        onTicketChecked: suspend () -> Unit,
    ) {
        synchronized {
            val authResult = authRepo.isAuthorized()
            resultFlow.emit(authResult)
            // Any result other than Authorized ends the check here, after it has been emitted, so
            // no ticket request is made.
            if (authResult !is AuthResult.Authorized) {
                return@synchronized
            }

            // The animation covers only the repository call and is hidden before the result is
            // emitted.
            showCheckTicketAnimation()
            val result = ticketRepo.checkTicket(ticketNumber)
            hideAnimation()
            resultFlow.emit(result)
            if (result !is TicketResult.CheckTicket) {
                return@synchronized
            }
            // The callback finishes before any screen change.
            onTicketChecked()
            // Navigation on the NavHostController is done on the main dispatcher.
            withContext(Dispatchers.Main) {
                when (result.ticketStatus) {
                    // Any status other than WIN or BIG_WIN leads to the lose screen, which
                    // receives popToRoute.
                    TicketStatus.WIN -> navigation.navigateTo(
                        screen = TicketWinScreen(
                            imageUrl = result.ticketMetadata?.imageUrl ?: "",
                            ticketNumber = result.ticketNumber,
                            win = result.ticketWin,
                            paid = result.ticketPaid,
                            tax = result.ticketTax,
                            warTax = result.ticketWarTax,
                        ),
                    )

                    TicketStatus.BIG_WIN -> navigation.navigateTo(
                        screen = TicketBigWinScreen(
                            imageUrl = result.ticketMetadata?.imageUrl ?: ""
                        ),
                    )

                    else -> navigation.navigateTo(
                        screen = TicketLoseScreen(
                            popToRoute
                        ),
                    )
                }
            }
        }
    }
}

// Navigates to the screen unless it (or its nav graph) is already the current destination.
private inline fun <reified T : Any> NavHostController.navigateTo(screen: T) {
    val direction = NavDirection.DEFAULT
    val route = getRoute(currentDestination)
    val qualifiedName = T::class.qualifiedName
    // This is the graph name registered for the screen's class, and it is compared below with the
    // current route.
    val graph = navGraphs[qualifiedName] ?: ""
    Timber.d("navigateTo: $route -> $qualifiedName")
    // If the current route already equals TicketWinScreen's qualified name, a second WIN result
    // does not navigate again.
    if (route != qualifiedName && route != graph) {
        navDirection = direction
        navigate(screen) {
            // This keeps the same destination from being stacked on top of itself.
            launchSingleTop = true
        }
    }
}
