/*
 * Pairs a Pager of tickets, built with 30, with replaceable ticket counters.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.Pager

data class RemoteTicketCache(
    val pager: Pager<RemoteTicket> = Pager(30),
    var ticketCounters: TicketCounters = TicketCounters()
)
