/*
 * Gives Moxy a new BaseView$$State each time one is requested for BasePresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`BaseView$$State`

class `BasePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseView$$State`()
    }
}
