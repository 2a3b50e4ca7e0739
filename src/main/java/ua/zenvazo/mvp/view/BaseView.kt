/*
 * Declares the commands a presenter can send to a screen: toasts, alert dialogs, analytics
 * logging, navigation, and updates to the balance, card mask and cart count. Each method's Moxy
 * strategy annotation decides whether a call waits for a view that attaches later, and whether it
 * is replayed after delivery.
 */
package ua.zenvazo.mvp.view

import com.google.firebase.analytics.ktx.ParametersBuilder
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface BaseView : MvpView {
    /**
     * This method and both dialog methods come in two forms: one takes literal String text and the
     * other takes Int resource ids.
     */
    @OneExecution fun showToast(text: String)
    @OneExecution fun showToast(stringRes: Int)
    @OneExecution fun back()
    @OneExecution fun saveBalanceToViewModel(balance: String)
    @OneExecution fun saveCardMaskToViewModel(cardMask: String)
    @OneExecution fun showAlertDialog(
        text: String,
        buttonLabel: String? = null,
        requestCode: Int? = null,
        buttonOkLabel: String? = null
    )
    @OneExecution fun showTitleAlertDialog(
        title: String,
        message: String,
        buttonLabel: String? = null,
        requestCode: Int? = null
    )
    @OneExecution fun showTitleAlertDialog(
        title: Int,
        message: Int,
        buttonLabel: Int? = null,
        requestCode: Int? = null
    )
    @OneExecution fun showAlertDialog(
        stringResId: Int,
        buttonLabelResId: Int? = null,
        requestCode: Int? = null,
        buttonOkLabelResId: Int? = null
    )
    @OneExecution fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit)
    @OneExecution fun logTicketPrice(price: Int)
    @OneExecution fun incrementCartItemsCount(incrementValue: Int)
    /**
     * This is the only AddToEnd command, so the view state keeps it after delivery and replays it
     * to views that attach later.
     */
    @AddToEnd fun initTexts()
    @OneExecution fun openSessionHasEndedDialog()
    @OneExecution fun openHome()
    @OneExecution fun notifyMainActivityAboutAuth()
}
