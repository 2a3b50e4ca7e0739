/*
 * Wraps TicketViewModel.onTicketWinReceived as a suspend function object so it can be passed as a
 * callback.
 */
package ua.zenvazo.ticket

internal class TicketWinReceivedReference(
    private val viewModel: TicketViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.onTicketWinReceived()
}
