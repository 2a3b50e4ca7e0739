/*
 * Holds the ticket-list state for a filterable screen and sends all loading to abstract hooks that
 * subclasses implement. Tickets are kept in a separate state flow for each TicketStatus, next to
 * the counters, the selected ticket and a tab-loading flag. refresh, loadNext and
 * applyTicketStatus all end in getTickets and differ only in the loadNext flag and the base-class
 * wrapper they use. onInit starts getWaitingTickets through launch.
 */
package ua.zenvazo.ticket

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.filter.FilterViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

import ua.zenvazo.ui.ContextMenuState

abstract class TicketViewModel : FilterViewModel() {

    /**
     * A lookup with a status that has no entry here returns null, so any new TicketStatus needs
     * its own flow added to this map.
     */
    val tickets = mapOf(
        TicketStatus.UNKNOWN to MutableStateFlow(RemoteList<RemoteTicket>()),
        TicketStatus.UNCHECKED to MutableStateFlow(RemoteList<RemoteTicket>()),
        TicketStatus.WIN to MutableStateFlow(RemoteList<RemoteTicket>()),
        TicketStatus.LOSE to MutableStateFlow(RemoteList<RemoteTicket>()),
        TicketStatus.WAITING_GAME to MutableStateFlow(RemoteList<RemoteTicket>()),
        TicketStatus.WAITING_REGISTRATION to MutableStateFlow(RemoteList<RemoteTicket>())
    )

    /**
     * All three counts start at zero until a subclass publishes real values.
     */
    val ticketCounters = MutableStateFlow(TicketCounters(0,0,0))

    val filterTicketStatus = mutableStateOf(TicketStatus.UNKNOWN)
    /**
     * replay = 1 keeps the last selected ticket, so a collector that subscribes after a selection
     * still receives it. Nothing is emitted before the first selection.
     */
    val selectedTicket = MutableSharedFlow<RemoteTicket>(replay = 1)

    override fun getScreen(): Any {
        return TicketFilterScreen
    }

    override fun getDefaultGridItem(): Enum<*> {
        return GameId.UNKNOWN
    }

    val contextMenuState = ContextMenuState()

    val loadingTab = MutableStateFlow(false)

    abstract fun createGameTicket(combination: RemoteCombination)

    abstract fun createGameTickets(combinations: List<RemoteCombination>)

    override fun refresh() {
        refreshing {
            getTickets(false)
        }
    }

    /**
     * Passes true so getTickets continues from the next page instead of restarting from the first
     * page as refresh does.
     */
    fun loadNext() {
        synchronized {
            getTickets(true)
        }
    }

    /**
     * Loads the chosen tab from its first page, so tickets bought or deleted meanwhile show.
     */
    fun applyTicketStatus(ticketStatus: TicketStatus) {
        synchronized {
            // Only this path raises the flag, which lets a tab switch be told apart from refresh
            // and loadNext.
            loadingTab.value = true

            getTickets(false)

            loadingTab.value = false
        }
    }

    fun onInit() {
        launch {
            getWaitingTickets()
        }
    }

    abstract fun getTicket(orderId: Int, ticketId: String)

    protected abstract suspend fun getWaitingTickets()
    abstract suspend fun getTickets(loadNext: Boolean)

    abstract suspend fun onTicketChecked()

    abstract suspend fun onTicketWinReceived()

    abstract fun removeTicket(context: Context, ticket: RemoteTicket)

    abstract fun removeTickets(context: Context, tickets: List<RemoteTicket>)

    abstract fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>)


}
