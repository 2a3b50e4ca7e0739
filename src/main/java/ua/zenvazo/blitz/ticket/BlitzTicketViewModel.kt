/*
 * Holds the ticket list behind a date-filtered screen. A refresh fetches anew, while loadNext
 * fetches with loadNext set, both delegating to the subclass's getTickets.
 */
package ua.zenvazo.blitz.ticket

import com.norrovo.app.shared.filter.FilterViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BlitzTicketViewModel : FilterViewModel() {
    override fun getScreen(): Any = BlitzTicketFilterScreen

    /**
     * Starts empty until a subclass emits fetched tickets.
     */
    val tickets = MutableStateFlow<List<BlitzTicket>>(emptyList())

    override fun refresh() {
        refreshing { getTickets(false) }
    }

    fun loadNext() {
        synchronized { getTickets(true) }
    }

    protected abstract suspend fun getTickets(loadNext: Boolean)
}
