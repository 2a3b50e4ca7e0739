package ua.zenvazo.ticket

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import ua.zenvazo.pay.PayViewModel

/**
 * Renders one ticket row and wires TicketItem's check actions to the held view models.
 */
internal class TicketScreenTicketRow(
    private val checkTicketViewModel: CheckTicketViewModel,
    private val navigation: NavHostController,
    private val ticketViewModel: TicketViewModel,
    private val payViewModel: PayViewModel,
) : (RowScope, RemoteTicket, Modifier, Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: RowScope,
        ticket: RemoteTicket,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Both the check and the win lookup key on ticketNumber, not id; their results go back to
        // ticketViewModel.
        scope.TicketItem(
            modifier,
            ticket,
            checkTicket = {
                checkTicketViewModel.checkTicket(
                    navigation = navigation,
                    num = ticket.ticketNumber,
                    src = TicketScreen::class.qualifiedName.toString(),
                    onTicket = ticketViewModel::onTicketChecked,
                )
            },
            checkTicketWin = {
                payViewModel.getWin(
                    id = ticket.ticketNumber,
                    onSuccess = ticketViewModel::onTicketWinReceived,
                )
            },
        )
    }
}
