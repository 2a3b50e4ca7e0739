/*
 * Keeps a ticket screen's per-status ticket lists, counters and selected ticket in step with the
 * server, using the ticket and combination repositories. Each remote call emits its result to
 * resultFlow whether it succeeded or not. Only the matching success type updates the status lists
 * in tickets and the ticketCounters flow. Loads read the shared filter state held by the parent
 * view model (grid item, status and date range), so the filters must be set before loading.
 * Changing actions show a one-second success popup on the main thread, and removals then reload
 * the lists.
 */
package ua.zenvazo.ticket

import android.content.Context

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ua.zenvazo.combinations.CombinationsRepo

class TicketViewModelImpl(
  private val ticketRepo: TicketRepo,
  private val combinationsRepo: CombinationsRepo,
) : TicketViewModel() {

  override suspend fun getWaitingTickets() {
    // filterGridItem is cast to GameId, so calling this while the grid filter holds another type
    // throws ClassCastException.
    val ticketResult = ticketRepo.getWaitingTickets(
      gameId = filterGridItem as GameId,
      dateFrom = filterDateFrom,
      dateTo = filterDateTo,
    )

    resultFlow.emit(ticketResult)

    // A failure stops here after being published, leaving the waiting list and the hold count as
    // they were.
    if (ticketResult !is TicketResult.GetWaitingTickets) return

    tickets.getValue(TicketStatus.WAITING_REGISTRATION).emit(
      RemoteList(
        remoteCount = ticketResult.tickets.size,
        list = ticketResult.tickets,
      )
    )

    // Only the hold counter changes: 3 waiting tickets set hold to 3 and keep every other counter
    // from the current value.
    ticketCounters.emit(ticketCounters.value.copy(hold = ticketResult.tickets.size))
  }

  override suspend fun getTickets(loadNext: Boolean) {
    // The waiting list is refreshed on every load, and when waiting is the active status filter
    // that refresh is all this call does.
    this.getWaitingTickets()
    if (filterTicketStatus.value == TicketStatus.WAITING_REGISTRATION) return

    val ticketResult = ticketRepo.getTickets(
      loadNext = loadNext,
      gameId = filterGridItem as GameId,
      ticketStatus = filterTicketStatus.value,
      dateFrom = filterDateFrom,
      dateTo = filterDateTo,
    )

    resultFlow.emit(ticketResult)

    if (ticketResult !is TicketResult.GetTickets) return

    tickets.getValue(filterTicketStatus.value).emit(
      RemoteList(
        remoteCount = ticketResult.tickets.size,
        list = ticketResult.tickets,
      )
    )

    // Unlike the waiting path, the whole counters object is taken from the server response here.
    ticketCounters.emit(ticketResult.ticketCounters)
  }

  // Matches either the ticket id or, if the id is numeric, the ticket number
  private fun findTicket(
    id: String,
    status: TicketStatus,
  ): RemoteTicket? {
    // A non-numeric id such as "a1" yields -1 as the number compared against num.
    val num = id.toIntOrNull() ?: -1
    return tickets.getValue(status).value.find { ticket ->
      ticket.id == id || ticket.num == num
    }
  }

  override fun getTicket(orderId: Int, ticketId: String) {
    launch {
      // Looks in the list for the current status filter first, then in the UNKNOWN list, before
      // asking the server.
      var ticket = findTicket(ticketId, filterTicketStatus.value)
        ?: findTicket(ticketId, TicketStatus.UNKNOWN)

      if (ticket == null) {
        // The server lookup is scoped by orderId and the current status filter rather than by game
        // and dates.
        val ticketResult = ticketRepo.getTickets(
          loadNext = false,
          orderId = orderId,
          ticketStatus = filterTicketStatus.value,
        )

        resultFlow.emit(ticketResult)

        // Look for the requested ticket among the order's loaded tickets
        if (ticketResult is TicketResult.GetTickets) {
          val id = ticketId.toIntOrNull() ?: -1
          ticket = ticketResult.tickets.find { it.id == ticketId || it.num == id }
        }
      }

      // If no ticket is found, selectedTicket keeps its previous value.
      if (ticket != null) selectedTicket.emit(ticket)
    }
  }

  override suspend fun onTicketChecked() {
    // Refreshes four status lists one after another. A failed request skips only its own status,
    // and the counters come from the last successful response.
    listOf(
      TicketStatus.UNKNOWN,
      TicketStatus.UNCHECKED,
      TicketStatus.WIN,
      TicketStatus.LOSE,
    ).forEach { status ->
      val ticketResult = ticketRepo.getTickets(
        loadNext = false,
        gameId = filterGridItem as GameId,
        ticketStatus = status,
        dateFrom = filterDateFrom,
        dateTo = filterDateTo,
      )

      resultFlow.emit(ticketResult)

      if (ticketResult !is TicketResult.GetTickets) return@forEach

      tickets.getValue(status).emit(
        RemoteList(
          remoteCount = ticketResult.tickets.size,
          list = ticketResult.tickets,
        )
      )

      ticketCounters.emit(ticketResult.ticketCounters)
    }
  }

  override suspend fun onTicketWinReceived() {
    // Same refresh as onTicketChecked, but limited to the UNKNOWN and WIN lists.
    listOf(
      TicketStatus.UNKNOWN,
      TicketStatus.WIN,
    ).forEach { status ->
      val ticketResult = ticketRepo.getTickets(
        loadNext = false,
        gameId = filterGridItem as GameId,
        ticketStatus = status,
        dateFrom = filterDateFrom,
        dateTo = filterDateTo,
      )

      resultFlow.emit(ticketResult)

      if (ticketResult !is TicketResult.GetTickets) return@forEach

      tickets.getValue(status).emit(
        RemoteList(
          remoteCount = ticketResult.tickets.size,
          list = ticketResult.tickets,
        )
      )

      ticketCounters.emit(ticketResult.ticketCounters)
    }
  }

  override fun sendTicketsToEmail(context: Context, ticketNumbers: List<String>) {
    loading {
      val ticketResult = ticketRepo.sendTicketsToEmail(ticketNumbers)
      resultFlow.emit(ticketResult)

      if (ticketResult !is TicketResult.SendTicketsToEmail) return@loading

      // The wording depends on the count: two or more numbers pick the plural message, while one
      // number or an empty list picks the singular.
      val text = if (ticketNumbers.size > 1) "Білети відправлені" else "Білет відправлено"
      // Switches to the main dispatcher for showPopup, since Android views must be touched on the
      // main thread.
      withContext(Dispatchers.Main) {
        context.showPopup(
          popup = Popup(
            type = PopupType.SUCCESS,
            message = text,
            duration = 1.toDuration(DurationUnit.SECONDS),
          )
        )
      }
    }
  }

  override fun removeTicket(context: Context, ticket: RemoteTicket) {
    launch {
      val ticketResult = ticketRepo.removeTickets(ticketNumbers = listOf(ticket.ticketNumber))
      resultFlow.emit(ticketResult)

      if (ticketResult !is TicketResult.RemoveTickets) return@launch

      withContext(Dispatchers.Main) {
        context.showPopup(
          popup = Popup(
            type = PopupType.SUCCESS,
            message = "Білет видалено",
            duration = 1.toDuration(DurationUnit.SECONDS),
          )
        )
      }

      // Reloads from the first page after the popup, and because getTickets is used the waiting
      // list is refreshed as well.
      getTickets(loadNext = false)
    }
  }

  override fun removeTickets(context: Context, tickets: List<RemoteTicket>) {
    launch {
      val ticketResult = ticketRepo.removeTickets(ticketNumbers = tickets.map { it.ticketNumber })
      resultFlow.emit(ticketResult)

      if (ticketResult !is TicketResult.RemoveTickets) return@launch

      withContext(Dispatchers.Main) {
        context.showPopup(
          popup = Popup(
            type = PopupType.SUCCESS,
            message = "Білети видалені",
            duration = 1.toDuration(DurationUnit.SECONDS),
          )
        )
      }

      // Same reload as after a single removal, so the removed tickets drop out of the current
      // status list.
      getTickets(loadNext = false)
    }
  }

  override fun createGameTicket(combination: RemoteCombination) {
    launch {
      val ticketResult = combinationsRepo.createGameTickets(
        gameId = combination.gameId,
        combinations = listOf(combination),
      )

      // The result is only published, and no ticket list is reloaded here.
      resultFlow.emit(ticketResult)
    }
  }

  override fun createGameTickets(combinations: List<RemoteCombination>) {
    launch {
      val ticketResult = combinationsRepo.createGameTickets(
        gameId = combinations.first().gameId,
        combinations = combinations,
      )

      resultFlow.emit(ticketResult)
    }
  }
}
