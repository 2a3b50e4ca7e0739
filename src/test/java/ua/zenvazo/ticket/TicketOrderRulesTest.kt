package ua.zenvazo.ticket

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination
import org.junit.Assert.assertEquals
import org.junit.Test
import ua.zenvazo.order.Order
import ua.zenvazo.order.OrderTicket
import ua.zenvazo.utils.filterOrders
import ua.zenvazo.utils.filterTickets
import ua.zenvazo.utils.validateOrders
import ua.zenvazo.utils.validateTickets

/** Client-side filter and fill-in rules of the ticket and order lists. */
class TicketOrderRulesTest {
    private val tickets = listOf(
        RemoteTicket(num = 1, game = GameId.KENO, saleDate = 100),
        RemoteTicket(num = 2, game = GameId.MAXIMA, saleDate = 200),
        RemoteTicket(num = 3, game = GameId.KENO, saleDate = 300),
    )

    @Test
    fun ticketFilterKeepsTheGameAndInclusiveDates() {
        assertEquals(listOf(1, 3), tickets.filterTickets(GameId.KENO, 0, 0).map { it.num })
        assertEquals(listOf(2, 3), tickets.filterTickets(GameId.UNKNOWN, 200, 0).map { it.num })
        assertEquals(listOf(3), tickets.filterTickets(GameId.KENO, 200, 300).map { it.num })
        // each combination is stamped with its ticket's game
        val stamped = listOf(RemoteTicket(game = GameId.MAXIMA, combinations = listOf(RemoteCombination()))).validateTickets()
        assertEquals(GameId.MAXIMA, stamped.single().combinations.single().gameId)
    }

    @Test
    fun ordersAreCountedFromTheirTicketsAndFilteredByPayDate() {
        val order = Order(id = 7, payDate = 150, price = 99, tickets = listOf(
            OrderTicket(game = GameId.KENO, price = 20), OrderTicket(game = GameId.LOTO3, price = 10)))
        val empty = Order(id = 8, payDate = 400, price = 55)
        val (counted, kept) = listOf(order, empty).validateOrders()
        assertEquals(listOf(2, 30), listOf(counted.ticketCount, counted.price))
        assertEquals(55, kept.price)
        assertEquals(listOf(7), listOf(order, empty).filterOrders(100, 150).map { it.id })
        assertEquals(listOf(8), listOf(order, empty).filterOrders(151, 0).map { it.id })
    }
}
