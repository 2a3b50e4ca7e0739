/*
 * Gives Moxy a new AlertView$$State each time one is requested for AlertPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`AlertView$$State`

class `AlertPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AlertView$$State`()
    }
}
