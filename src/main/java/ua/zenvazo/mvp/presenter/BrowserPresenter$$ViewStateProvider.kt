/*
 * Supplies Moxy with a new BrowserView$$State on each getViewState call, which holds the commands
 * the browser presenter sends to its view.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`BrowserView$$State`

class `BrowserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BrowserView$$State`()
    }
}
