/*
 * Gives Moxy a new AboutCompanyView$$State on each request, so it can replay commands for
 * AboutCompanyPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import ua.zenvazo.mvp.view.`AboutCompanyView$$State`

class `AboutCompanyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AboutCompanyView$$State`()
    }
}
