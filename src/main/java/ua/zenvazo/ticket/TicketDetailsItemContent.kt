/*
 * Renders one ticket row inside a Row and wires two actions to it. One action sends a check
 * request whose outcome goes back to the ticket view model. The other requests the win through the
 * pay view model. Both callbacks use the ticket number captured at construction.
 */
package ua.zenvazo.ticket

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ua.zenvazo.pay.PayViewModel

internal class TicketDetailsItemContent(
    private val ticket: RemoteTicket,
    private val args: TicketDetailsScreen,
    private val checkTicketViewModel: CheckTicketViewModel,
    private val navigation: NavHostController,
    private val ticketViewModel: TicketViewModel,
    private val payViewModel: PayViewModel,
) {
    @Composable
    operator fun invoke(itemHolder: RowScope, modifier: Modifier) {
        itemHolder.TicketItem(
            modifier,
            ticket,
            args.showCombinationCount,
            {
                // Passes an empty string as the third argument, and the check outcome is delivered
                // to onTicketChecked.
                checkTicketViewModel.checkTicket(
                    navigation,
                    ticket.ticketNumber,
                    "",
                    ticketViewModel::onTicketChecked,
                )
            },
            {
                payViewModel.getWin(
                    ticket.ticketNumber,
                    ticketViewModel::onTicketWinReceived,
                )
            },
        )
    }
}
