/*
 * Returns a new CheckMyselfResultsView$$State on each getViewState call, giving Moxy the view
 * state this presenter drives.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`CheckMyselfResultsView$$State`

open class `CheckMyselfResultsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CheckMyselfResultsView$$State`()
}
