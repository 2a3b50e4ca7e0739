/*
 * No-argument callback that forwards to TicketViewModel.loadNext, for places that expect a plain
 * function.
 */
package ua.zenvazo.ticket

internal class TicketScreenLoadNext(
    private val ticketViewModel: TicketViewModel,
) : () -> Unit {
    override fun invoke() {
        ticketViewModel.loadNext()
    }
}
