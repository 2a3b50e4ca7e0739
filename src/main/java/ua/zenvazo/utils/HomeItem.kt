/*
 * Holds constant string keys for home item kinds: news, user tickets, five lottery result keys and
 * three blitz keys.
 */
package ua.zenvazo.utils

object HomeItem {
    const val NEWS = "news"
    const val USER_TICKETS = "user_tickets"
    const val MAXIMA_RESULT = "maxima_result"
    const val SUPERLOTO_RESULT = "superloto_result"
    const val LOTO3_RESULT = "loto3_result"
    const val LOTO6x36_RESULT = "loto6x36_result"
    const val KENO_RESULT = "keno_result"
    const val BLITZ_NEW = "blitz_new"
    const val BLITZ_DRAW = "blitz_draw"
    const val BLITZ_POPULAR = "blitz_popular"
}
