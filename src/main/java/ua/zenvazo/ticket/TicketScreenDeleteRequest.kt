/*
 * Delete click handler that stores which ticket index to remove in shared Compose state, then
 * raises the flag that shows the delete confirmation dialog.
 */
package ua.zenvazo.ticket

import androidx.compose.runtime.MutableState

internal class TicketScreenDeleteRequest(
    private val removeTicketIndex: MutableState<String>,
    private val showDeleteTicketDialog: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(ticketIndex: String) {
        removeTicketIndex.value = ticketIndex
        showDeleteTicketDialog.value = true
    }
}
