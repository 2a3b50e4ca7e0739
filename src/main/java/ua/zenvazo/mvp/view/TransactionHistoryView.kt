/*
 * Adds showHistory to BaseView; @OneExecution makes a detached call replay only once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse

interface TransactionHistoryView : BaseView {
    @OneExecution
    fun showHistory(data: List<UserBalanceResponse.TransactionEntity>)
}
