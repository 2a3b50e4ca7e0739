/*
 * Supplies Moxy's view-state container for FavouritesPresenter, creating a new
 * FavouritesView$$State on each request.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`FavouritesView$$State`

class `FavouritesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavouritesView$$State`()
    }

}
