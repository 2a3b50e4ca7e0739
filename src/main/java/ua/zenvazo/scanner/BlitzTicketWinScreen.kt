/*
 * Serializable record of a ticket's two numbers, game name, image URL, and its win, paid, tax and
 * warTax amounts.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data class BlitzTicketWinScreen(
    val ticketNumber: String,
    val remoteTicketNumber: String,
    val gameName: String,
    val imageUrl: String,
    val win: Double,
    val paid: Double,
    val tax: Double,
    val warTax: Double,
)
