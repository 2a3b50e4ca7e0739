/*
 * Supplies Moxy with a new `RechargeAccountView$$State` each time a view state is requested.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`RechargeAccountView$$State`

class `RechargeAccountPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RechargeAccountView$$State`()
}
