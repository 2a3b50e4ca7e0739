/*
 * Gives Moxy a new `SmsLoginView$$State` to use as the view state of SmsLoginPresenter.
 */
package ua.zenvazo.features.auth.sms_login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SmsLoginPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SmsLoginView$$State`()
}
