/*
 * Gives Moxy a new AddFavouritefView$$State each time one is requested for AddFavouritePresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`AddFavouritefView$$State`

class `AddFavouritePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AddFavouritefView$$State`()
    }
}
