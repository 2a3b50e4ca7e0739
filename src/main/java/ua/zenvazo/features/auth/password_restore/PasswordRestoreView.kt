/*
 * Declares the password restore screen's view contract: send button enablement and loading
 * indicator, plus BaseView.
 */
package ua.zenvazo.features.auth.password_restore

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.view.BaseView

interface PasswordRestoreView: BaseView {

    @OneExecution
    fun setSendButtonEnable(isEnable: Boolean)

    @OneExecution
    fun setLoadingVisibility(isVisible: Boolean)
}
