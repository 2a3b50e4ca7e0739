/*
 * Declares the screen contract for opening a link, either externally or in the app.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface AboutCompanyView : BaseView {

    @OneExecution
    fun openBrowser(url: String)

    @OneExecution
    fun openInAppBrowser(url: String)

}
