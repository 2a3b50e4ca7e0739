/*
 * Supplies Moxy with a new MyTicketsView$$State whenever a view state for this presenter is
 * requested.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`MyTicketsView$$State`

class `MyTicketsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyTicketsView$$State`()
    }
}
