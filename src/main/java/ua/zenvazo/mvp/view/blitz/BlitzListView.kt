/*
 * Declares the calls the blitz list screen accepts. Each annotation picks the Moxy strategy that
 * the view state uses to queue and replay that call.
 */
package ua.zenvazo.mvp.view.blitz

import moxy.viewstate.strategy.alias.AddToEnd
import moxy.viewstate.strategy.alias.OneExecution

import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.view.BaseView

interface BlitzListView : BaseView {
    @OneExecution
    fun setTitle(title: String)
    /**
     * Unlike the other calls, every call to this one stays queued and is replayed, in order, to
     * each view that attaches later.
     */
    @AddToEnd
    fun showCategories(data: List<String>)
    @OneExecution
    fun setBlitzGameList(data: List<BlitzGameResponse>)
    @OneExecution
    fun setLoginButtonVisibility(isVisible: Boolean)
    @OneExecution
    fun openLogin()
    @OneExecution
    fun notifyBlitzItemChanged(position: Int)
    @OneExecution
    fun openBlitzFragment(gameId: String, isDemo: Boolean, initType: String?, name: String)
    @OneExecution
    fun openNotAuthorizedDialog()
    @OneExecution
    fun loadTimersFromJS()
}
