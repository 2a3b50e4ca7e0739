/*
 * Gives TicketViewModel a concrete subclass in which every abstract hook has an empty body, so it
 * can be built without a data source. Its flows keep their starting empty lists and zero counters.
 */
package ua.zenvazo.ticket

import android.content.Context

import com.norrovo.app.shared.game.RemoteCombination

class TicketViewModelPreview : TicketViewModel() {

    override suspend fun getWaitingTickets() {   }

    override suspend fun onTicketChecked() {    }

    override suspend fun onTicketWinReceived() {    }

    override suspend fun getTickets(loadNext: Boolean) {    }

    override fun createGameTicket(combination: RemoteCombination) { }

    override fun createGameTickets(combinations: List<RemoteCombination>) { }

    override fun getTicket(orderId: Int, ticketId: String) { }

    override fun removeTicket(context: Context, ticket: RemoteTicket) { }

    override fun removeTickets(context: Context, tickets: List<RemoteTicket>) { }

    override fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>) { }
}
