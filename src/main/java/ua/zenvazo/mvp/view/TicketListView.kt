/*
 * Declares the commands sent to the ticket list screen: showing and refreshing tickets, load-more
 * outcomes, loaders, win and lose dialogs, and navigation. The Moxy strategy annotation on each
 * method decides whether a call is kept for a view that attaches later.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.TicketEntity

interface TicketListView : BaseView {
    @AddToEndSingle
    fun showTickets(data: List<TicketEntity>)

    @OneExecution
    fun navigateToMyTickets(status: String, number: Long)

    @OneExecution
    fun showLoadMoreEndData()

    @OneExecution
    fun showLoadMoreFail()

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    /**
     * When minProgress is omitted it is 0f; overrides such as the view state's take that default
     * from here, because Kotlin does not let overrides redeclare it.
     */
    @OneExecution
    fun setAnimatedTicketLoaderVisibility(isVisible: Boolean, anim: Int?, minProgress: Float = 0f)

    @OneExecution
    fun openTicketWinDialog(
        prize: Float,
        ticketNumber: String,
        lotteryName: String,
        isInfinityLottery: Boolean
    )

    @OneExecution
    fun updateTicket(position: Int)

    @OneExecution
    fun showLoseTicketDialog()

    @OneExecution
    fun showWinTicketDialog(
        prize: Float,
        ticketNumber: String,
        isBalanceMethodEnabled: Boolean,
        lotteryName: String,
        isInfinityLottery: Boolean
    )

    @OneExecution
    fun removeTicketFromList(position: Int)
}
