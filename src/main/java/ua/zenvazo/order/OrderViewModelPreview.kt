/*
 * Builds an OrderViewModel whose state comes from constants instead of being loaded. The init
 * block writes four orders into orders and then points selectedOrder at the first one, so the list
 * must be filled before the selection reads orders.value[0]. The loading and email methods are
 * overridden with empty bodies, so calling them leaves the seeded list as it is and sends nothing.
 */
package ua.zenvazo.order

import android.content.Context
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.utils.getCurrentTime
import kotlinx.coroutines.flow.MutableStateFlow

class OrderViewModelPreview : OrderViewModel() {
    /**
     * The cast at the end of this block assumes the inherited selectedOrder is a MutableStateFlow
     * at runtime; if it is not, construction fails with ClassCastException.
     */
    init {
        // Only the first order has tickets: three games, each with three default RemoteCombination
        // entries. The other three orders are built without a tickets argument. Every payDate and
        // ticket date is taken from getCurrentTime when the object is constructed.
        orders.value = listOf(
            Order(
                payDate = getCurrentTime(),
                price = 60,
                status = OrderStatus.WAITING,
                id = 123456789,
                count = 1,
                tickets = listOf(
                    OrderTicket(
                        game = GameId.SUPERLOTO,
                        date = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        price = 30
                    ),
                    OrderTicket(
                        game = GameId.LOTO3,
                        date = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        price = 3
                    ),
                    OrderTicket(
                        game = GameId.MAXIMA,
                        date = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        price = 50
                    )
                )
            ),
            Order(
                112121212,
                payDate = getCurrentTime(),
                status = OrderStatus.REGISTERED,
                price = 124,
                count = 3
            ),
            Order(
                235636781,
                payDate = getCurrentTime(),
                status = OrderStatus.REGISTERED,
                price = 133,
                count = 25
            ),
            Order(
                352631421,
                payDate = getCurrentTime(),
                status = OrderStatus.WAITING,
                price = 500,
                count = 100
            )
        )
        (selectedOrder as MutableStateFlow<Order?>).value = orders.value[0]
    }

    /**
     * With an empty body, no page is fetched whatever loadNext is, so orders keeps only the four
     * seeded entries.
     */
    override suspend fun getOrders(loadNext: Boolean) {}

    override suspend fun getOrderTickets(loadNext: Boolean) {}

    override fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>) {}
}
