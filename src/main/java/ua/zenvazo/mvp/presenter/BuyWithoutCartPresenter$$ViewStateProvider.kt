/*
 * Supplies Moxy with a new BuyWithoutCartView$$State on each getViewState call, which holds the
 * commands this checkout presenter sends to its view.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`BuyWithoutCartView$$State`

class `BuyWithoutCartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyWithoutCartView$$State`()
    }
}
