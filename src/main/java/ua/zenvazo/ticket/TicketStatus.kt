/*
 * Defines ticket statuses and converts them between server strings, check-result codes, Ukrainian
 * labels and list filter values. toString and String.toTicketStatus round-trip every status,
 * UNKNOWN included, because its empty string falls through to the UNKNOWN default.
 */
package ua.zenvazo.ticket

import androidx.compose.runtime.Composable
import com.norrovo.app.shared.api.data.HttpCode

enum class TicketStatus {
    UNKNOWN,
    WAITING_GAME,
    WAITING_REGISTRATION,
    UNCHECKED,
    LOSE_YET,
    LOSE,
    WIN,
    BIG_WIN,
    WIN_RECEIVED,
    GIFT;

    /**
     * Gives the server name, which differs from the constant for several values: WIN_RECEIVED is
     * "paid", GIFT is "give", BIG_WIN is "bigwin". TicketStatusAdapter serializes through this
     * method.
     */
    override fun toString(): String {
        return when (this) {
            UNKNOWN -> ""
            WAITING_REGISTRATION -> "waiting_registration"
            WAITING_GAME -> "waiting"
            UNCHECKED -> "unchecked"
            LOSE_YET -> "lose_yet"
            LOSE -> "lose"
            WIN -> "win"
            BIG_WIN -> "bigwin"
            WIN_RECEIVED -> "paid"
            GIFT -> "give"
        }
    }

}

/**
 * Matching is exact, so an unrecognised, empty or differently cased string such as "Win" yields
 * UNKNOWN instead of failing.
 */
fun String.toTicketStatus() : TicketStatus {
    return when(this) {
        "lose_yet" -> TicketStatus.LOSE_YET
        "unchecked" -> TicketStatus.UNCHECKED
        "bigwin" -> TicketStatus.BIG_WIN
        "waiting_registration" -> TicketStatus.WAITING_REGISTRATION
        "win" -> TicketStatus.WIN
        "give" -> TicketStatus.GIFT
        "lose" -> TicketStatus.LOSE
        "paid" -> TicketStatus.WIN_RECEIVED
        "waiting" -> TicketStatus.WAITING_GAME
        else -> TicketStatus.UNKNOWN
    }
}

/**
 * Only WIN and BIG_WIN map to winning statuses; LOSE and every other code become LOSE.
 */
fun HttpCode.toTicketStatus() : TicketStatus {
    return when(this) {
        HttpCode.WIN -> TicketStatus.WIN
        HttpCode.BIG_WIN -> TicketStatus.BIG_WIN
        HttpCode.LOSE -> TicketStatus.LOSE
        else -> TicketStatus.LOSE
    }
}

@Composable
fun TicketStatus.toUiString() : String {
    return when(this) {
        TicketStatus.UNKNOWN -> "Невідомий"
        TicketStatus.WAITING_REGISTRATION -> "В очікуванні реєстрації"
        TicketStatus.WAITING_GAME -> "В очікуванні"
        TicketStatus.UNCHECKED -> "Неперевірений"
        TicketStatus.LOSE -> "Невиграшний"
        // The embedded newlines split this label over three lines wherever it is shown.
        TicketStatus.LOSE_YET -> "Ще невиграшний,\nчекайте наступний\nрозіграш"
        TicketStatus.WIN -> "Виграшний"
        TicketStatus.BIG_WIN -> "Великий виграш"
        TicketStatus.WIN_RECEIVED -> "Виграш отримано"
        TicketStatus.GIFT -> "Подарований"
    }
}

/**
 * Collapses statuses into filter values: LOSE_YET counts as "lose", and BIG_WIN and WIN_RECEIVED
 * count as "win". UNCHECKED becomes "notchecked", unlike its server name. WAITING_REGISTRATION and
 * GIFT yield an empty string.
 */
fun TicketStatus.toRemoteString() : String {
    return when(this) {
        TicketStatus.UNKNOWN -> "all"
        TicketStatus.WAITING_GAME -> "waiting"
        TicketStatus.UNCHECKED -> "notchecked"
        TicketStatus.LOSE,
        TicketStatus.LOSE_YET -> "lose"
        TicketStatus.WIN,
        TicketStatus.BIG_WIN,
        TicketStatus.WIN_RECEIVED ->  "win"
        else -> ""
    }
}
