/*
 * Serializable record of just the win, paid, tax and warTax amounts, with no ticket fields.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data class BlitzTicketWinSuccessScreen(
    val win: Double,
    val paid: Double,
    val tax: Double,
    val warTax: Double,
)
