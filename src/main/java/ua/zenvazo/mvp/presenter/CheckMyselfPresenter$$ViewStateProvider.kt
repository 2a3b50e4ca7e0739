/*
 * Returns a new CheckMyselfView$$State on each getViewState call, giving Moxy the view state this
 * presenter drives.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`CheckMyselfView$$State`

open class `CheckMyselfPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CheckMyselfView$$State`()
}
