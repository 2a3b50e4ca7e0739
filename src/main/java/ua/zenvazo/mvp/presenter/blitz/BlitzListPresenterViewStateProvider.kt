/*
 * Gives Moxy a new BlitzListView$$State view state object each time getViewState is called.
 */
package ua.zenvazo.mvp.presenter.blitz

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.blitz.`BlitzListView$$State`

class `BlitzListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BlitzListView$$State`()
    }
}
