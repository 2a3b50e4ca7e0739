package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable

/**
 * Serializable data object: a single argument-free value that kotlinx.serialization can encode.
 */
@Serializable
data object InstantTicketScreen
