/*
 * Serializable holder of one ticket type, which must itself be serializable.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
data class ScannerCameraScreen(
    val ticketType: TicketType
)
