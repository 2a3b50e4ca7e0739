/*
 * Gives Moxy a new CartView$$State every time the cart presenter asks for a view state.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`CartView$$State`

class `CartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CartView$$State`()
    }
}
