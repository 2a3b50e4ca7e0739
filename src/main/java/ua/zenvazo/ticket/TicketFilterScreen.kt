/*
 * A serializable singleton with no fields, so it carries no data.
 */
package ua.zenvazo.ticket

import kotlinx.serialization.Serializable

@Serializable
data object TicketFilterScreen
