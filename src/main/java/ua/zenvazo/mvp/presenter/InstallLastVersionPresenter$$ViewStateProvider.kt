/*
 * Gives Moxy a new InstallLastVersionView$$State on each call, as the view state for
 * InstallLastVersionPresenter.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`InstallLastVersionView$$State`

class `InstallLastVersionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InstallLastVersionView$$State`()
}
