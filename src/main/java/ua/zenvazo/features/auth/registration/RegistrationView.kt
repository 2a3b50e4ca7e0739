/*
 * Declares what the registration screen can be told to do, such as opening a date picker, toggling
 * the progress bar and enabling or colouring the register button; one-execution marking means each
 * queued call reaches an attached view once and is not replayed.
 */
package ua.zenvazo.features.auth.registration

import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.view.BaseView

interface RegistrationView : BaseView {

    @OneExecution
    fun openDatePicker()

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

    @OneExecution
    fun userNot18MessageSetGone(visible: Boolean)

    @OneExecution
    fun registerBtnSetEnabled(enabled: Boolean)

    @OneExecution
    fun registerBtnTextSetColor(colorRes: Int)
}
