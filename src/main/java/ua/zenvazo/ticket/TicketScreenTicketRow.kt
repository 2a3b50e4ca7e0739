/*
 * Renders one ticket row by connecting TicketItem's verify and get-win actions to three view
 * models. Verify asks CheckTicketViewModel to check the ticket number. It passes the TicketScreen
 * class name as the route to pop back to, and onTicketChecked receives the outcome. Get-win asks
 * PayViewModel for the win on that ticket number, and TicketViewModel.onTicketWinReceived receives
 * the result. Each click starts its own request and holds no state between clicks.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ua.zenvazo.pay.PayViewModel

internal class TicketScreenTicketRow(
    private val checkTicketViewModel: CheckTicketViewModel,
    private val navigation: NavHostController,
    private val ticketViewModel: TicketViewModel,
    private val payViewModel: PayViewModel,
) {
    /**
     * Takes the RowScope explicitly so that TicketItem, a RowScope extension, can be called on it.
     */
    @Composable
    operator fun invoke(
        scope: RowScope,
        ticket: RemoteTicket,
        modifier: Modifier,
    ) {
        scope.TicketItem(
            modifier,
            ticket,
            onVerify = {
                checkTicketViewModel.checkTicket(
                    navigation = navigation,
                    ticketNumber = ticket.ticketNumber,
                    popToRoute = TicketScreen::class.qualifiedName.toString(),
                    onTicketChecked = ticketViewModel::onTicketChecked,
                )
            },
            onGetWin = {
                payViewModel.getWin(
                    ticketNumber = ticket.ticketNumber,
                    onWinReceived = ticketViewModel::onTicketWinReceived,
                )
            },
        )
    }
}
