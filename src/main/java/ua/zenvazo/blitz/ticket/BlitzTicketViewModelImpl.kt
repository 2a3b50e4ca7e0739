/*
 * Fetches tickets from the repository for the current filter dates and emits them into the shared
 * tickets flow.
 */
package ua.zenvazo.blitz.ticket

import ua.zenvazo.blitz.BlitzRepo
import ua.zenvazo.blitz.BlitzResult

class BlitzTicketViewModelImpl(
    private val blitzRepo: BlitzRepo,
) : BlitzTicketViewModel() {
    override suspend fun getTickets(loadNext: Boolean) {
        val res = when (
            val result = blitzRepo.getBlitzTickets(
                loadNext = loadNext,
                dateFrom = filterDateFrom,
                dateTo = filterDateTo,
            )
        ) {
            // Any other result type returns early, so the previously emitted list stays unchanged.
            !is BlitzResult.GetBlitzTickets -> return
            else -> result
        }
        tickets.emit(res.tickets)
    }
}
