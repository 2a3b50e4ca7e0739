/*
 * Returns a fresh MenuView$$State whenever Moxy asks this provider for the view state of
 * MenuPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`MenuView$$State`

class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MenuView$$State`()
    }
}
