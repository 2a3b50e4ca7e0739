/*
 * Returns a fresh NewsListView$$State whenever Moxy asks this provider for the view state of
 * NewsListPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`NewsListView$$State`

class `NewsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsListView$$State`()
    }
}
