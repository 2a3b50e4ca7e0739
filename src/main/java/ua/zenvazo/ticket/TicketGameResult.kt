/*
 * Holds one draw's balls, date, draw number and bonus ball.
 */
package ua.zenvazo.ticket

data class TicketGameResult(
    val combination: List<Int>,
    val date: Long,
    val draw: Int,
    val bonusBall: Int
)
