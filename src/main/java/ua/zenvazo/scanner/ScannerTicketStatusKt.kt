/*
 * Maps ticket statuses to and from numeric codes and classifies them for error handling. toInt and
 * toScannerTicketStatus are inverses for every named status, for example 1402 -> CLAIMED -> 1402.
 * Any other integer becomes UNKNOWN, which encodes as 0.
 */
@file:JvmName("ScannerTicketStatusKt")

package ua.zenvazo.scanner

import com.norrovo.app.shared.api.data.ErrorType
import ua.zenvazo.scanner.ScannerTicketStatus.*

fun ScannerTicketStatus.toInt(): Int {
    return when (this) {
        WIN -> 1000
        LOSE -> 1401
        CLAIMED -> 1402
        INVALID_FORMAT -> 1423
        BIG_WIN -> 1431
        NOT_SOLD -> 1432
        PRIZE_ON_GROUND -> 1641
        UNKNOWN -> 0
    }
}

fun Int.toScannerTicketStatus(): ScannerTicketStatus {
    return when (this) {
        1000 -> WIN
        1401 -> LOSE
        1402 -> CLAIMED
        1423 -> INVALID_FORMAT
        1431 -> BIG_WIN
        1432 -> NOT_SOLD
        1641 -> PRIZE_ON_GROUND
        else -> UNKNOWN
    }
}

val ScannerTicketStatus.isError: Boolean
    get() {
        // UNKNOWN and every status outside these three count as errors.
        return this !in listOf(WIN, LOSE, BIG_WIN)
    }

/**
 * WIN, LOSE and BIG_WIN reach the else branch and map to ErrorType.UNKNOWN, the same result as
 * UNKNOWN itself.
 */
fun ScannerTicketStatus.toErrorType(): ErrorType {
    return when (this) {
        UNKNOWN -> ErrorType.UNKNOWN
        CLAIMED -> ErrorType.SCAN_BLITZ_TICKET_CLAIMED
        INVALID_FORMAT -> ErrorType.SCAN_BLITZ_TICKET_FORMAT
        NOT_SOLD -> ErrorType.SCAN_BLITZ_TICKET_NOT_SOLD
        PRIZE_ON_GROUND -> ErrorType.PRIZE_ON_GROUND
        else -> ErrorType.UNKNOWN
    }
}
