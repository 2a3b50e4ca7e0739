/*
 * Gives Moxy a new EnterCombinationView$$State as the view state behind
 * EnterCombinationPresenter's viewState calls.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`EnterCombinationView$$State`

class `EnterCombinationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EnterCombinationView$$State`()
    }
}
