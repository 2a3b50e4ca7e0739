/*
 * Converts between integer status codes and BlitzTicketStatus. Codes 2 and 3 both decode to WIN,
 * which encodes back as 2, and any other code decodes to UNKNOWN.
 */
package ua.zenvazo.blitz.ticket

enum class BlitzTicketStatus {
    UNKNOWN, WAITING, LOSE, WIN,
}

fun Int.toBlitzTicketStatus() = when (this) {
    0 -> BlitzTicketStatus.WAITING
    1 -> BlitzTicketStatus.LOSE
    2, 3 -> BlitzTicketStatus.WIN
    else -> BlitzTicketStatus.UNKNOWN
}

fun BlitzTicketStatus.toInt() = when (this) {
    BlitzTicketStatus.UNKNOWN -> -1
    BlitzTicketStatus.WAITING -> 0
    BlitzTicketStatus.LOSE -> 1
    BlitzTicketStatus.WIN -> 2
}
