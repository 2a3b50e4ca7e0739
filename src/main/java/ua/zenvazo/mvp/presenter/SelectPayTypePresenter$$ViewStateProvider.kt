package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`SelectPayTypeView$$State`

/**
 * Supplies the view state that holds commands sent to SelectPayTypeView.
 */
class `SelectPayTypePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectPayTypeView$$State`()
    }
}
