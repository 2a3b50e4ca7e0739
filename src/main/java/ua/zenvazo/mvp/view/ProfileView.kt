/*
 * Declares the profile screen's view calls on top of BaseView. AddToEnd calls are kept and
 * replayed to each attaching view, while OneExecution calls run once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.response.profile.UserBalanceResponse

/**
 * Інтерфейс [View] профілю користувача
 */
interface ProfileView : BaseView {
    @OneExecution
    fun openSettingsTab()

    @OneExecution
    fun goBack()

    @AddToEnd
    fun setUserBalance(balance: String)

    @OneExecution
    fun storeUserBalance(data: UserBalanceResponse)
}
