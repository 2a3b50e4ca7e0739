package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

/**
 * Every value needs its own branch in the when blocks of ScannerViewModelImpl.
 */
@Serializable
enum class TicketType {
    LOTTERY,
    BLITZ
}
