/*
 * Supplies Moxy with a new TicketListView$$State whenever TicketListPresenter's view state is
 * requested.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`TicketListView$$State`

open class `TicketListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TicketListView$$State`()
}
