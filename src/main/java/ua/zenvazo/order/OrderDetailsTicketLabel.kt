/*
 * Gives a ticket's id as its label, or num as text when id is null or empty.
 */
package ua.zenvazo.order

import ua.zenvazo.ticket.RemoteTicket

object OrderDetailsTicketLabel : (Int, RemoteTicket) -> String {
    override fun invoke(index: Int, ticket: RemoteTicket): String {
        return if (ticket.id.isNullOrEmpty())
            ticket.num.toString()
        else ticket.id
    }
}
