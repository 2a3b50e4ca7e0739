/*
 * Supplies Moxy with a new SalesPointsView$$State as the view state used by SalesPointsPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`SalesPointsView$$State`

class `SalesPointsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SalesPointsView$$State`()
    }
}
