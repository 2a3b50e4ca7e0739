/*
 * Declares recharge-screen operations that a presenter calls through RechargeAccountView$$State;
 * every method declared here is annotated @OneExecution.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.response.Form

interface RechargeAccountView: BaseView {

    @OneExecution
    fun setFirstReplenishAmount(amount: String)

    @OneExecution
    fun setSecondReplenishAmount(amount: String)

    @OneExecution
    fun setThirdReplenishAmount(amount: String)

    @OneExecution
    fun setAmountEditText(text: String)

    /**
     * Two navigateToWebView overloads, taking a link String or a Form; the state class maps them
     * to separately named commands.
     */
    @OneExecution
    fun navigateToWebView(link: String)

    @OneExecution
    fun navigateToWebView(form: Form)

    @OneExecution
    fun clearInput()

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun setRechargeButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun openSelectPayTypeDialog(amountToPay: Float)

    @OneExecution
    fun clearSelectedPayType()

    @OneExecution
    fun setRechargeLoaderVisibility(isVisible: Boolean)

    @OneExecution
    fun showRechargeMinError(amount: Float)

    @OneExecution
    fun showRechargeMaxError(amount: Float)
}
