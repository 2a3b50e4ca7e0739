package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

/**
 * Status is kept as a string, defaulting to TicketStatus.UNKNOWN's toString text.
 */
@Serializable data class TicketScreen(
    val ticketStatus: String = TicketStatus.UNKNOWN.toString()
)
