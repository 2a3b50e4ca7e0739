/*
 * Declares the screen operations a presenter can call on this view, adding to BaseView. Each Moxy
 * strategy annotation decides how the generated state class queues that call.
 */
package ua.zenvazo.mvp.view

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.form.AddTicketsForm
import ua.zenvazo.mvp.model.entity.api.response.Form

interface BuyWithoutCartView: BaseView {

    /**
     * AddToEnd calls are kept and replayed to every later-attached view, in the order they were
     * made.
     */
    @AddToEnd
    fun setLotteryBlockBg(bgRes: Int)

    @AddToEnd
    fun setJackpotAmount(jackpot: String)

    @AddToEnd
    fun setDrawDateVisibility(visible: Boolean)

    @AddToEnd
    fun setDrawVisibility(visible: Boolean)

    @AddToEnd
    fun showDrawDate(date: String)

    @AddToEnd
    fun showDraw(draw: String)

    @AddToEnd
    fun setLotteryBlockIcon(iconRes: Int)

    @AddToEnd
    fun showTickets(tickets: ArrayList<AddTicketsForm.Ticket>)

    @AddToEnd
    fun setAmountAndCount(amount: Int, count: Int)

    /**
     * OneExecution calls reach a view once and are then dropped from the queue.
     */
    @OneExecution
    fun openSelectPayMethodDialog(amountToPay: Float)

    @OneExecution
    fun openBrowserPage(url: String)

    @OneExecution
    fun openBrowserPage(form: Form)

    @AddToEnd
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun openProfile(amountToRecharge: Int)

    @OneExecution
    fun clearSelectedPaymentMethod()

    @OneExecution
    fun navigateBack()

}
