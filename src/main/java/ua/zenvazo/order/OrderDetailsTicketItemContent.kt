/*
 * Composable callable that draws one RemoteTicket as a TicketItem inside a row, with the
 * combination count shown. Its two callbacks use view models held by the instance. Verifying calls
 * checkTicketViewModel.checkTicket with the ticket number, passing OrderDetailsScreen's qualified
 * name as the route to pop back to. Getting a win calls payViewModel.getWin with the same ticket
 * number. Both calls pass an empty completion lambda.
 */
package ua.zenvazo.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ticket.CheckTicketViewModel
import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ticket.TicketItem

class OrderDetailsTicketItemContent(
    private val checkTicketViewModel: CheckTicketViewModel,
    private val navigation: NavHostController,
    private val payViewModel: PayViewModel
) {
    @Composable
    operator fun invoke(
        context: RowScope,
        ticket: RemoteTicket,
        modifier: Modifier
    ) {
        context.TicketItem(
            modifier = modifier,
            ticket = ticket,
            showCombinationCount = true,
            onVerify = {
                checkTicketViewModel.checkTicket(
                    navigation = navigation,
                    ticketNumber = ticket.ticketNumber,
                    popToRoute = OrderDetailsScreen::class.qualifiedName.toString()
                ) { }
            },
            onGetWin = {
                payViewModel.getWin(
                    ticketNumber = ticket.ticketNumber
                ) { }
            }
        )
    }
}
