/*
 * Keeps a result number unless it equals INVALID_BALL. The board index is ignored.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.INVALID_BALL

internal object TicketResultBallFilter : (Int, Int) -> Boolean {
    override fun invoke(boardIndex: Int, resultNumber: Int): Boolean {
        return resultNumber != INVALID_BALL
    }
}
