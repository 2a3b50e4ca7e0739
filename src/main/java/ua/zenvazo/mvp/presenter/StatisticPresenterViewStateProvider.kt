/*
 * Supplies Moxy with a new `StatisticView$$State` whenever StatisticPresenter needs its view
 * state.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`StatisticView$$State`

class `StatisticPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StatisticView$$State`()
}
