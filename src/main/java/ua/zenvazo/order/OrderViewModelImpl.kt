/*
 * Implements the order view model on top of OrderRepo and TicketRepo. Each call first emits the
 * repository result to resultFlow, then publishes data only when the result is the expected
 * success type, so any other result leaves orders and selectedTickets unchanged.
 */
package ua.zenvazo.order

import android.content.Context

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.zenvazo.ticket.TicketRepo
import ua.zenvazo.ticket.TicketResult

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class OrderViewModelImpl(
    private val orderRepo: OrderRepo,
    private val ticketRepo: TicketRepo
): OrderViewModel() {

    override suspend fun getOrders(loadNext: Boolean) {
        val result = orderRepo.getOrders(
            loadNext,
            filterDateFrom, filterDateTo
        )
        resultFlow.emit(result)
        if (result is OrderResult.GetOrders) orders.emit(result.orders)
    }

    /**
     * Uses the selected order's id as read at call time.
     */
    override suspend fun getOrderTickets(loadNext: Boolean) {
        val result = orderRepo
            .getTickets(loadNext, selectedOrder.value.id)
        resultFlow.emit(result)
        // The list's first argument is the number of tickets in this result.
        if (result is OrderResult.GetTickets) selectedTickets.emit(RemoteList(result.tickets.size, result.tickets))
    }

    override fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>) = loading {
        val result = ticketRepo.sendTicketsToEmail(ticketNumbers)
        resultFlow.emit(result)
        if (result is TicketResult.SendTicketsToEmail) {
            // More than one number picks the plural text, so two tickets give the first message
            // while one gives the second.
            val message = if (ticketNumbers.size > 1) "Білети відправлені" else "Білет відправлено"
            // The popup must be shown on the main thread
            withContext(Dispatchers.Main) {
                // The success popup shows for one second.
                context.showPopup(Popup(
                    PopupType.SUCCESS,
                    message,
                    duration = 1.toDuration(DurationUnit.SECONDS)
                ))
            }
        }
    }

}
