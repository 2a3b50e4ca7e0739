/*
 * Adds save-button toggling and dialog closing, each delivered once, to BaseView.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface ChangePasswordView : BaseView {

    @OneExecution
    fun closeDialog()

    @OneExecution
    fun setSaveButtonEnabled(isEnabled: Boolean)
}
