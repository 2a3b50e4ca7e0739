package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`SendTicketView$$State`

/**
 * Supplies the view state that holds commands sent to SendTicketView.
 */
class `SendTicketPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SendTicketView$$State`()
    }
}
