/*
 * A serializable singleton whose string form is its fixed name.
 */
package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable

@Serializable
data object InstantTicketFilterScreen {

    override fun toString(): String = "InstantTicketFilterScreen"
}
