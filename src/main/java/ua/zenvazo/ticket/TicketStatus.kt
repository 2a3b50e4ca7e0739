package ua.zenvazo.ticket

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
     * These strings are the wire values, and they differ from the constant names. For example,
     * WIN_RECEIVED is sent as "paid". Renaming constants is safe, but changing these strings is
     * not.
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
