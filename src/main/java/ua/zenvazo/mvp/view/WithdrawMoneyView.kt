/*
 * Declares the calls a presenter makes on the withdraw screen, each marked with a Moxy strategy
 * that decides whether the view state replays the call to a view that attaches later.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface WithdrawMoneyView : BaseView {

    @OneExecution
    fun showWithdrawLimitAlert(min: Int, max: Int)

    @OneExecution
    fun setPhoneInputVisibility(isVisible: Boolean)
    @OneExecution
    fun setCardInputVisibility(isVisible: Boolean)
    @OneExecution
    fun setItnInputVisibility(isVisible: Boolean)

    /**
     * Add-to-end keeps every amount call queued, so a recreated view receives all of them again in
     * call order and ends on the last value.
     */
    @AddToEnd
    fun setWinAmount(win: Float)
    @AddToEnd
    fun setBonusAmount(bonus: Float)
    @AddToEnd
    fun setIncomeAmount(income: Float)

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)
    @OneExecution
    fun setKeyTitle(title: String)
    @OneExecution
    fun setOrTextVisibility(isVisible: Boolean)
    @OneExecution
    fun setWithdrawButtonEnabled(isEnabled: Boolean)
    @OneExecution
    fun setWithdrawLoaderVisibility(isVisible: Boolean)
    @OneExecution
    fun setEnterAmountContainerVisibility(isVisible: Boolean)
    @OneExecution
    fun setCardPhoneInputsContainerVisibility(isVisible: Boolean)
    @OneExecution
    fun setRequestCodeButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun clearAmountInput()

}
