/*
 * List key: the ticket id, or the number as text when the id is null or empty, with the index
 * ignored.
 */
package ua.zenvazo.ticket

data object TicketScreenTicketKey : (Int, RemoteTicket) -> String {
    override fun invoke(index: Int, ticket: RemoteTicket): String {
        return ticket.id.orEmpty().ifEmpty { ticket.num.toString() }
    }
}
