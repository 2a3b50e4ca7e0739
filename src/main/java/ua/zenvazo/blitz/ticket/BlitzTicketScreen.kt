package ua.zenvazo.blitz.ticket

import kotlinx.serialization.Serializable

/**
 * Serializable with no properties; any decode yields this one instance.
 */
@Serializable
data object BlitzTicketScreen
