/*
 * Hands Moxy a new SmsCodeView$$State whenever it needs this presenter's view state.
 */
package ua.zenvazo.features.auth.sms_code

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SmsCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SmsCodeView$$State`()
    }
}
