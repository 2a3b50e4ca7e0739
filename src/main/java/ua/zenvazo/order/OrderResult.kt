/*
 * Results reported through BaseResult: one carries a loaded order list, and the other carries
 * remote tickets.
 */
package ua.zenvazo.order

import com.norrovo.app.shared.core.BaseResult
import ua.zenvazo.ticket.RemoteTicket

sealed interface OrderResult: BaseResult {
    data class GetOrders(
        val orders: List<Order>
    ): OrderResult

    data class GetTickets(
        val tickets: List<RemoteTicket>
    ): OrderResult
}
