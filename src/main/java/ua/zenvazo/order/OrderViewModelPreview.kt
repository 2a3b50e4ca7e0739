package ua.zenvazo.order

import android.content.Context
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.utils.getCurrentTime
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview view model that fills its state with fixed sample orders in init. The loading and email
 * overrides do nothing, so the sample list stays as set here.
 */
class OrderViewModelPreview : OrderViewModel() {
    init {
        // Only the first order carries tickets; the other three use the default ticket list.
        // selectedOrder is set to orders.value[0] below, so this list must not be empty. That line
        // also casts selectedOrder to MutableStateFlow, so it relies on the base class exposing a
        // mutable flow.
        orders.value = listOf(
            Order(
                buyDate = getCurrentTime(),
                amount = 60,
                status = OrderStatus.WAITING,
                number = 123456789,
                totalLines = 1,
                tickets = listOf(
                    OrderTicket(
                        gameId = GameId.SUPERLOTO,
                        purchaseDate = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        number = 30
                    ),
                    OrderTicket(
                        gameId = GameId.LOTO3,
                        purchaseDate = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        number = 3
                    ),
                    OrderTicket(
                        gameId = GameId.MAXIMA,
                        purchaseDate = getCurrentTime(),
                        combinations = listOf(
                            RemoteCombination(),
                            RemoteCombination(),
                            RemoteCombination()
                        ),
                        number = 50
                    )
                )
            ),
            Order(
                112121212,
                buyDate = getCurrentTime(),
                status = OrderStatus.REGISTERED,
                amount = 124,
                totalLines = 3
            ),
            Order(
                235636781,
                buyDate = getCurrentTime(),
                status = OrderStatus.REGISTERED,
                amount = 133,
                totalLines = 25
            ),
            Order(
                352631421,
                buyDate = getCurrentTime(),
                status = OrderStatus.WAITING,
                amount = 500,
                totalLines = 100
            )
        )
        (selectedOrder as MutableStateFlow<Order?>).value = orders.value[0]
    }

    /**
     * Left empty so that loading never replaces the sample orders.
     */
    override suspend fun getOrders(loadNext: Boolean) {}

    override suspend fun getOrderTickets(loadNext: Boolean) {}

    /**
     * No email is sent from the preview.
     */
    override fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>) {}
}
