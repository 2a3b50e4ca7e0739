package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`SetPersonalDataView$$State`

// Moxy locates this provider by the presenter class name plus "$$ViewStateProvider"
class `SetPersonalDataPresenter$$ViewStateProvider` :
        ViewStateProvider() {
    /**
     * Returns a new generated view state that records commands for SetPersonalDataView and replays
     * them.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
            `SetPersonalDataView$$State`()
}
