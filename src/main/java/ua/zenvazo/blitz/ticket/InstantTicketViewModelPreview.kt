/*
 * Fetching does nothing, so tickets stays empty in previews.
 */
package ua.zenvazo.blitz.ticket

class InstantTicketViewModelPreview : InstantTicketViewModel() {
    override suspend fun getTickets(loadNext: Boolean) = Unit
}
