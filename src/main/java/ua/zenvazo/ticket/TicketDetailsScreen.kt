/*
 * Serializable holder of an order ID, a ticket ID and two display flags.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailsScreen(
    val orderId: Int,
    val ticketId: String,
    val showCombinationCount: Boolean,
    val showOrderCombinationOptions: Boolean,
)
