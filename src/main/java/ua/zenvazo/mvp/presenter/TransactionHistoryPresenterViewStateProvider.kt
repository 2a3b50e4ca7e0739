/*
 * Gives Moxy the view state for TransactionHistoryPresenter: each getViewState call returns a new
 * TransactionHistoryView$$State.
 */
package ua.zenvazo.mvp.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

import ua.zenvazo.mvp.view.`TransactionHistoryView$$State`

class `TransactionHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `TransactionHistoryView$$State`()
    }
}
