/*
 * Serializable record of a paid win: the win amount, paid amount, tax and war tax.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketWinPaySuccessScreen(
    val win: Double,
    val paid: Double,
    val tax: Double,
    val warTax: Double
)
