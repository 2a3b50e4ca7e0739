/*
 * Alert screen contract whose three commands run once on a view, then leave the queue.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface AlertView : BaseView {

    @OneExecution
    fun setAlertText(text: String)
    @OneExecution
    fun setButtonText(text: String)
    @OneExecution
    fun notifyParentContinueClick(requestCode: Int?)

}
