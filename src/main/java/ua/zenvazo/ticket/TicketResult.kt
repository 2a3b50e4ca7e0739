/*
 * Defines the results the ticket feature reports as BaseResult: two outcomes that carry no data, a
 * single-ticket check with its status, optional metadata and win, paid and tax amounts, and two
 * ticket lists, one with counters.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.ticket.win.CheckTicketMetadata

sealed interface TicketResult : BaseResult {
    data object RemoveTickets : TicketResult
    data object SendTicketsToEmail : TicketResult

    data class CheckTicket(
        val ticketNumber: String,
        val ticketStatus: TicketStatus,
        val ticketMetadata: CheckTicketMetadata?,
        val ticketWin: Double,
        val ticketPaid: Double,
        val ticketTax: Double,
        val ticketWarTax: Double,
    ) : TicketResult

    data class GetTickets(
        val tickets: List<RemoteTicket>,
        val ticketCounters: TicketCounters,
    ) : TicketResult

    data class GetWaitingTickets(
        val tickets: List<RemoteTicket>,
    ) : TicketResult
}
