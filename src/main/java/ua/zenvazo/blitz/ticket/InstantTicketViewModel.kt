/*
 * Base view model for the ticket list: it holds the tickets flow, and refresh and loadNext both
 * call getTickets, passing different loadNext flags.
 */
package ua.zenvazo.blitz.ticket

import com.norrovo.app.shared.filter.FilterViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class InstantTicketViewModel : FilterViewModel() {
    val tickets = MutableStateFlow<List<InstantTicket>>(emptyList())

    override fun refresh() = refreshing {
        getTickets(loadNext = false)
    }

    fun loadNext() = synchronized {
        getTickets(loadNext = true)
    }

    protected abstract suspend fun getTickets(loadNext: Boolean)

    /**
     * The filter screen for these tickets is the InstantTicketFilterScreen destination.
     */
    override fun getScreen() = InstantTicketFilterScreen
}
