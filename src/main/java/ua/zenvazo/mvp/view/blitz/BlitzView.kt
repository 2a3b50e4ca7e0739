/*
 * Declares the operations a presenter can ask the Blitz game screen to perform, on top of those in
 * BaseView. Each method carries the OneExecution alias, so the state class delivers each call once
 * to an attached view, or holds it until a view attaches.
 */
package ua.zenvazo.mvp.view.blitz

import androidx.annotation.ColorRes
import moxy.viewstate.strategy.alias.OneExecution
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer
import ua.zenvazo.mvp.view.BaseView

interface BlitzView : BaseView {
    @OneExecution
    fun animateGameView(toFullScreen: Boolean)

    @OneExecution
    fun setWebViewHeight(height: Int)

    @OneExecution
    fun loadGame(baseUrl: String, content: String, cookies: Map<String, String>)

    @OneExecution
    fun setPlayWithCashVisibility(isVisible: Boolean, isFullScreenInitialMode: Boolean)

    @OneExecution
    fun setTitle(@ColorRes colorRes: Int, langPackageKey: String, gameName: String)

    @OneExecution
    fun openNotAuthorizedDialog()

    @OneExecution
    fun loadTimersFromJS()

    @OneExecution
    fun showBlitzTimers(data: List<BlitzDrawTimer>)

    @OneExecution
    fun showBlitzTimersList()

    @OneExecution
    fun setInitialFullScreenMode(isFullScreen: Boolean, isDemo: Boolean)
}
