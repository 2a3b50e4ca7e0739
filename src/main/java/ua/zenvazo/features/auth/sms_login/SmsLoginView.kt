/*
 * Declares three view calls beyond BaseView, each marked OneExecution so a call queued while
 * detached reaches a view once.
 */
package ua.zenvazo.features.auth.sms_login

import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.view.BaseView

interface SmsLoginView: BaseView {

    @OneExecution
    fun setSendButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun setLoaderVisibility(isVisible: Boolean)

    @OneExecution
    fun openEnterSmsCode(phone: String)
}
