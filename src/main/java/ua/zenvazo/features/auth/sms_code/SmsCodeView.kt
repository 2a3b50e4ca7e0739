/*
 * Adds four view calls to BaseView. Each is marked @OneExecution, so Moxy delivers it once and
 * holds it while no view is attached.
 */
package ua.zenvazo.features.auth.sms_code

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.view.BaseView

interface SmsCodeView: BaseView {
    @OneExecution
    fun setPhoneNumber(phone: String)

    @OneExecution
    fun setEnterButtonEnabled(isEnabled: Boolean)

    @OneExecution
    fun navigateBack()

    @OneExecution
    fun setLoaderVisibility(isVisible: Boolean)
}
