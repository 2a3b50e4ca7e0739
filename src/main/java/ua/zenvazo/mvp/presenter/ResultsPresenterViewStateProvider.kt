/*
 * Gives Moxy a new `ResultsView$$State` as the view state whenever it requests one.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`ResultsView$$State`

open class `ResultsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ResultsView$$State`()
    }
}
