/*
 * Groups three ticket counts, win, hold and unchecked, each defaulting to zero.
 */
package ua.zenvazo.ticket

data class TicketCounters(val win: Int = 0, val hold: Int = 0, val unchecked: Int = 0)
