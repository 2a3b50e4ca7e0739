/*
 * Gives Moxy a new Loto3LotteryCombinationView$$State on each call, and that object buffers the
 * commands the presenter sends to its view.
 */
package ua.zenvazo.mvp.presenter.lottery_combination

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.lottery_combination.`Loto3LotteryCombinationView$$State`

class `Loto3LotteryCombinationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `Loto3LotteryCombinationView$$State`()
    }
}
