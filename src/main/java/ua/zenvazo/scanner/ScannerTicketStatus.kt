/*
 * Outcomes of a ticket check, each tied to a numeric code by the conversions in
 * ScannerTicketStatusKt.
 */
package ua.zenvazo.scanner

enum class ScannerTicketStatus {
    UNKNOWN,
    WIN,
    BIG_WIN,
    LOSE,
    INVALID_FORMAT,
    CLAIMED,
    NOT_SOLD,
    PRIZE_ON_GROUND
}
