/*
 * Predicate that accepts any ball number except INVALID_BALL.
 */
package ua.zenvazo.ticket

import com.norrovo.app.shared.core.INVALID_BALL

data object TicketResultItemValidBall : (Int) -> Boolean {
    override fun invoke(ball: Int): Boolean {
        return ball != INVALID_BALL
    }
}
