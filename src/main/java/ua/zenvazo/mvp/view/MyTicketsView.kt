/*
 * Declares the commands a presenter sends to the screen that lists the user's tickets, and gives
 * each command a Moxy strategy. Commands marked AddToEnd stay in the view state and are replayed
 * to every view that attaches later. Commands marked OneExecution are delivered once and then
 * dropped.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.TicketEntity

interface MyTicketsView : BaseView {
    /**
     * Each call adds another command to the queue. On reattach, every earlier list is replayed in
     * order, not just the newest one.
     */
    @AddToEnd
    fun showTickets(data: List<TicketEntity>)
    @AddToEnd
    fun notifyTicketChanged(position: Int)
    /**
     * OneExecution suits one-time events such as dialogs, scrolling and clipboard writes:
     * replaying them would repeat a visible action.
     */
    @OneExecution
    fun showLoadMoreEndData()
    @OneExecution
    fun showLoadMoreFail()
    @OneExecution
    fun showLoseTicketDialog()
    @OneExecution
    fun showWinTicketDialog(prize: Float, ticketNumber: String, isBalanceMethodEnabled: Boolean)
    @OneExecution
    fun openTicketWinDialog(prize: Float, ticketNumber: String)
    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun scrollTo(position: Int)

    @OneExecution
    fun openSendTicketDialog(email: String, ticketId: String)

    @OneExecution
    fun removeTicketFromList(position: Int)

    @OneExecution
    fun updateTicket(position: Int)

    @OneExecution
    fun saveTextToClipboard(text: String)

    @OneExecution
    fun setAnimatedTicketLoaderVisibility(isVisible: Boolean, anim: Int?, minProgress: Float = 0f)
}
