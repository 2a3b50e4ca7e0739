/*
 * Serializable route object that identifies the nested blitz ticket navigation graph.
 */
package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable

@Serializable
data object BlitzTicketGraph
