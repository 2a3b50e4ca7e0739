/*
 * Serializable navigation route for the blitz ticket filter destination.
 */
package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable

@Serializable
data object BlitzTicketFilterScreen
