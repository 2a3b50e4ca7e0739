/*
 * Holds the state and entry points for a screen showing orders and one order's tickets, leaving
 * the actual fetching to subclasses. The public refresh and load functions wrap the abstract
 * getters in the inherited refreshing and synchronized helpers, passing false to refresh and true
 * to load more. Fetched data is published through the state flows below.
 */
package ua.zenvazo.order

import android.content.Context

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.filter.FilterViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import ua.zenvazo.ticket.RemoteTicket
import ua.zenvazo.ui.ContextMenuState

abstract class OrderViewModel: FilterViewModel() {

    val orders = MutableStateFlow<List<Order>>(listOf())
    /**
     * Ticket loading reads this order's id, so it should be set before refreshOrder or
     * loadNextTickets runs.
     */
    val selectedOrder = MutableStateFlow(Order())
    val selectedTickets = MutableStateFlow(RemoteList<RemoteTicket>())

    protected abstract suspend fun getOrders(loadNext: Boolean)
    protected abstract suspend fun getOrderTickets(loadNext: Boolean)
    abstract fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>)

    override fun getScreen() = OrderFilterScreen

    override fun refresh() = refreshing { getOrders(false) }
    fun loadNextOrders() = synchronized { getOrders(true) }

    fun refreshOrder() = refreshing { getOrderTickets(false) }
    fun loadNextTickets() = synchronized { getOrderTickets(true) }

    val contextMenuState = ContextMenuState()
}
