/*
 * Tells Moxy which view-state class to use for MaximaLotteryCombinationPresenter and returns a new
 * instance on each call.
 */
package ua.zenvazo.features.lottery.maxima

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MaximaLotteryCombinationPresenter$$ViewStateProvider`(
) : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MaximaLotteryCombinationView$$State`()
    }
}
