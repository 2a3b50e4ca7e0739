/*
 * Declares the view calls for opening a link, an email client and a phone dialer, each delivered
 * once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface ContactsView : BaseView {
    @OneExecution
    fun openLink(url: String)

    @OneExecution
    fun openEmailClient(email: String)

    @OneExecution
    fun openCallClient(phone: String)

}
