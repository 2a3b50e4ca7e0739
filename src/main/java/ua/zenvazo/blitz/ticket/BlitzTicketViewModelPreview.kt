/*
 * Stub subclass whose fetch does nothing, so tickets stays empty.
 */
package ua.zenvazo.blitz.ticket

class BlitzTicketViewModelPreview : BlitzTicketViewModel() {
    override suspend fun getTickets(loadNext: Boolean) {}
}
