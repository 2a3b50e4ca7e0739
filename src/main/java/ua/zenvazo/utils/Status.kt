/*
 * Fixed lowercase string codes naming statuses such as win, lose, waiting, draft, unchecked and
 * paid, plus all and on_registration.
 */
package ua.zenvazo.utils

object Status {

    const val ALL = "all"
    const val WIN = "win"
    const val LOSE_YET = "lose_yet"
    const val LOSE = "lose"
    const val WAITING = "waiting"
    const val DRAFT = "draft"
    const val UNCHECKED = "unchecked"
    const val PAID = "paid"

    const val ON_REGISTRATION = "on_registration"
}
