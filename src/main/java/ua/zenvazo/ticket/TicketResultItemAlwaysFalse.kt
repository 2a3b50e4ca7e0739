/*
 * Predicate object that rejects every ball number by always returning false.
 */
package ua.zenvazo.ticket

data object TicketResultItemAlwaysFalse : (Int) -> Boolean {
    override fun invoke(ball: Int): Boolean = false
}
