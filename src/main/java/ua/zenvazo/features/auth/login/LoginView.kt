/*
 * Declares the login screen's navigation and sign-in calls; @OneExecution has the view state
 * deliver each one once, not replay it.
 */
package ua.zenvazo.features.auth.login

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.view.BaseView

interface LoginView : BaseView {
    @OneExecution
    fun openRegistration()

    @OneExecution
    fun openLoginFacebook()

    @OneExecution
    fun openRestorePassword()

    @OneExecution
    fun restartActivity()

    @OneExecution
    fun authViaGoogle()
}
