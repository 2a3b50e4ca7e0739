/*
 * Supplies the presenter with a new WithdrawMoneyView$$State instance as the view state it sends
 * view commands through.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`WithdrawMoneyView$$State`

class `WithdrawMoneyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WithdrawMoneyView$$State`()
    }

}
