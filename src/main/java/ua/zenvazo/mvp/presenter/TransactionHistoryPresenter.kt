/*
 * Passes each changed transaction list, as received, to the view's showHistory. The presenter
 * keeps no state of its own.
 */
package ua.zenvazo.mvp.presenter

import moxy.InjectViewState
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse
import ua.zenvazo.mvp.view.TransactionHistoryView

@InjectViewState
class TransactionHistoryPresenter : BasePresenter<TransactionHistoryView>() {

    fun onTransactionHistoryChanged(data: List<UserBalanceResponse.TransactionEntity>) {
        viewState.showHistory(data)
    }
}
