/*
 * Serializable win details for one ticket: image link, ticket number, win, paid amount and both
 * taxes.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketWinScreen(
    val imageUrl: String,
    val ticketNumber: String,
    val win: Double,
    val paid: Double,
    val tax: Double,
    val warTax: Double
)
