/*
 * Declares the main-screen calls a presenter makes through Moxy. The annotations decide how a call
 * is kept for views: OneExecution calls run once, possibly waiting until a view attaches, while
 * setBalance under AddToEnd stays queued and replays on every attach.
 */
package ua.zenvazo.mvp.view

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

interface MainView : BaseView {
    @OneExecution
    fun navigateToProfile()
    @OneExecution
    fun disableTicketAndCartBottomTabs()
    @AddToEnd
    fun setBalance(balance: String)
    @OneExecution
    fun saveCartItemsCount(count: Int)
    @OneExecution
    fun saveAuthState(isUserAuthorized: Boolean)
    @OneExecution
    fun navigateToLogin()
    @OneExecution
    fun notifyAboutAuth()
    @OneExecution
    fun setUserAnalyticsId(id: String)
    @OneExecution
    fun recreatePage()
    @OneExecution
    fun openPage(navDirections: NavDirections, navOption: NavOptions? = null)
}
