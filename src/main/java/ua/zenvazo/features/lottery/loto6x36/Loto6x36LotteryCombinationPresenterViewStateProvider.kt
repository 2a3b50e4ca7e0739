package ua.zenvazo.features.lottery.loto6x36

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies a new Loto6x36LotteryCombinationView$$State for each call; Moxy finds it by name for Loto6x36LotteryCombinationPresenter.
 */
class `Loto6x36LotteryCombinationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `Loto6x36LotteryCombinationView$$State`()
    }
}
