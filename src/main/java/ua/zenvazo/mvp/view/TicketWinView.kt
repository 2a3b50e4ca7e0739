package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Every method here except setPrizeAmount is applied once, then dropped from the replay queue.
 */
interface TicketWinView : BaseView {
    @AddToEndSingle
    fun setPrizeAmount(prize: String)

    @OneExecution
    fun setGetMoneyButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun openTakeMoneyDialog(prize: String)

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun notifyWinPaid()
}
