/*
 * A serializable value that holds only the popToRoute string.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketLoseScreen(val popToRoute: String)
