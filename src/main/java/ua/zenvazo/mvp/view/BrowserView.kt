/*
 * Declares the commands a presenter can send to the browser screen: open a URL, submit a form,
 * toggle progress.
 */
package ua.zenvazo.mvp.view

import java.util.HashMap

import moxy.viewstate.strategy.alias.OneExecution

interface BrowserView : BaseView {

    @OneExecution
    fun loadPage(url: String)

    @OneExecution
    fun loadForm(action: String, fields: HashMap<String, String>)

    @OneExecution
    fun setProgressBarVisibility(isVisible: Boolean)

}
