/*
 * Holds one image URL in a class that kotlinx.serialization can encode and decode.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketBigWinScreen(
    val imageUrl: String,
)
