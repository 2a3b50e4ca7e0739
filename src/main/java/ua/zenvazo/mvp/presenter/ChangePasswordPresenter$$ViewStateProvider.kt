/*
 * Returns a new ChangePasswordView$$State on each getViewState call, giving Moxy the view state
 * through which presenter commands reach the view.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`ChangePasswordView$$State`

open class `ChangePasswordPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangePasswordView$$State`()
}
