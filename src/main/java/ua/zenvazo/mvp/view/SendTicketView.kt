/*
 * View contract adding an email setter whose call is delivered once, not replayed.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface SendTicketView : BaseView {
    @OneExecution
    fun setEmail(email: String)
}
