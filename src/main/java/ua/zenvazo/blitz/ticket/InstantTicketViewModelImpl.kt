/*
 * Fetches tickets from BlitzRepo within the current filter dates and publishes them to tickets.
 */
package ua.zenvazo.blitz.ticket

import ua.zenvazo.blitz.BlitzRepo
import ua.zenvazo.blitz.BlitzResult

class InstantTicketViewModelImpl(
    private val blitzRepo: BlitzRepo,
) : InstantTicketViewModel() {

    override suspend fun getTickets(loadNext: Boolean) {
        val result = blitzRepo.getInstantTickets(
            loadNext = loadNext,
            dateFrom = filterDateFrom,
            dateTo = filterDateTo,
        )

        // Any other result leaves the current list unchanged; a matching one replaces the list
        // outright, with no appending here.
        if (result is BlitzResult.GetInstantTickets) {
            tickets.emit(result.tickets)
        }
    }
}
