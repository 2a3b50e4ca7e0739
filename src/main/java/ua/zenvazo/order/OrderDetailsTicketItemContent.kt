package ua.zenvazo.order

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ua.zenvazo.pay.PayViewModel
import ua.zenvazo.ticket.CheckTicketViewModel
import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ticket.TicketItem

/**
 * Row content for one ticket. The composer and changed parameters follow the Compose calling
 * convention.
 */
class OrderDetailsTicketItemContent(
    private val checkTicketViewModel: CheckTicketViewModel,
    private val navigation: NavHostController,
    private val payViewModel: PayViewModel
) : Function5<RowScope, RemoteTicket, Modifier, Composer?, Int, Unit> {
    override fun invoke(
        context: RowScope,
        ticket: RemoteTicket,
        modifier: Modifier,
        composer: Composer?,
        changed: Int
    ) {
        context.TicketItem(
            code = ticket,
            show = true,
            onClickView = {
                checkTicketViewModel.checkTicket(
                    navigation = navigation,
                    checkId = ticket.ticketNumber,
                    backTo = OrderDetailsScreen::class.qualifiedName.toString()
                ) { }
            },
            onClickWin = {
                payViewModel.getWin(
                    ticketId = ticket.ticketNumber
                ) { }
            }
        )
    }
}
