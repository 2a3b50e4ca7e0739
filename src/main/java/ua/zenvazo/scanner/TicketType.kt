/*
 * Defines the two ticket kinds and string helpers that cut a number to its kind's length, add
 * dashes to 18-character lottery numbers and check length and dash positions.
 */
package ua.zenvazo.scanner

import kotlinx.serialization.Serializable

@Serializable
enum class TicketType {
    LOTTERY,
    BLITZ
}

const val LOTTERY_TICKET_NUMBER_LENGTH = 20
const val BLITZ_TICKET_NUMBER_LENGTH = 15

// Formats an 18-character lottery number as XXX-XXXXXXXX-XXXXXXX
fun String.toTicketNumber(ticketType: TicketType): String = when (ticketType) {
    // For 18 characters the parts are indices 0–2, 3–10 and 11–17, giving 3+1+8+1+7 = 20
    // characters with dashes at 3 and 12, which isTicketNumberValid accepts.
    TicketType.LOTTERY -> if (length == 18) {
        val letters = substring(0, 3)
        val numbersFirst = substring(3, 11)
        val numbersSecond = substring(11, this.length)
        "$letters-$numbersFirst-$numbersSecond"
    } else {
        this
    }

    else -> this
}

fun String.trimTicketNumber(ticketType: TicketType): String {
    val numberLength = when (ticketType) {
        TicketType.LOTTERY -> LOTTERY_TICKET_NUMBER_LENGTH
        TicketType.BLITZ -> BLITZ_TICKET_NUMBER_LENGTH
    }
    return if (this.length > numberLength) {
        this.substring(0, numberLength)
    } else {
        this
    }
}

fun String.isTicketNumberValid(ticketType: TicketType) = when (ticketType) {
    // The length test runs first, so the index checks never go out of range.
    TicketType.LOTTERY -> this.length == LOTTERY_TICKET_NUMBER_LENGTH && (this[3] == '-' && this[12] == '-')
    TicketType.BLITZ -> this.length == BLITZ_TICKET_NUMBER_LENGTH
}
