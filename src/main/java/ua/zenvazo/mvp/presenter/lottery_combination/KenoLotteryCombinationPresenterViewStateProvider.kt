package ua.zenvazo.mvp.presenter.lottery_combination

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.lottery_combination.`KenoLotteryCombinationView$$State`

// Moxy resolves this provider by its generated class name.
class `KenoLotteryCombinationPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new state object, so no two callers share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `KenoLotteryCombinationView$$State`()
}
