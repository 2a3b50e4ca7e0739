/*
 * Declares the calls a cart presenter makes on its screen. Each call is annotated with the Moxy
 * strategy that decides whether it is queued, replaced or delivered only once when a screen
 * attaches.
 */
package ua.zenvazo.mvp.view

import java.util.ArrayList

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.response.Form
import ua.zenvazo.mvp.model.entity.api.response.OrderTicket

interface CartView : BaseView {

    /**
     * With AddToEnd every call is kept, so a screen that attaches later receives all earlier
     * counts in the order they were sent.
     */
    @AddToEnd
    fun setTicketCount(count: Int)

    @AddToEnd
    fun showTickets(data: ArrayList<OrderTicket>)

    @AddToEnd
    fun setAmount(amount: String)

    /**
     * With OneExecution, a call made while no screen is attached waits in the queue and goes to
     * the next screen that attaches.
     */
    @OneExecution
    fun openBrowser(url: String)

    @OneExecution
    fun openBrowser(form: Form)

    @AddToEndSingle
    fun setProgressBarVisibility(isVisible: Boolean)

    @AddToEnd
    fun setEmptyItemsVisibility(isEmpty: Boolean)

    @OneExecution
    fun openSelectPayTypeDialog(amountToPay: Float)

    @OneExecution
    fun saveCartItemsCount(count: Int)

    @OneExecution
    fun navigateToTicketsFragment()

    @OneExecution
    fun setSelectedPaymentMethod(paymentMethod: Int?)

    @OneExecution
    fun clearSelectedPaymentMethod()

    @OneExecution
    fun openProfile(amountToRecharge: Int)

    @OneExecution
    fun openHomePage()
}
