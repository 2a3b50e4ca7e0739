package ua.zenvazo.mvp.presenter.blitz

import io.reactivex.disposables.CompositeDisposable
import ua.zenvazo.R
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.blitz.BlitzView
import ua.zenvazo.ui.fragment.BlitzFragmentArgs

/**
 * One instant game: the site's blitz_inst page (blitz_inst/demo for the demo) in a frame, with the
 * session token as a cookie for a game played with cash.
 */
class BlitzPresenter : BasePresenter<BlitzView>() {

    private lateinit var args: BlitzFragmentArgs
    private var gameId = ""
    private var isDemo = true
    private var isFullScreen = false
    private val timers = listOf<BlitzDrawTimer>()
    private val compositeTimerDisposable = CompositeDisposable()

    fun initArgs(args: BlitzFragmentArgs) {
        this.args = args
        gameId = args.gameId
        isDemo = args.isDemo
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setInitialFullScreenMode(isFullScreen, isDemo)
        loadGame()
    }

    fun onUrlChanged(url: String) {
        // The game leaves to the site's main page when the player quits it.
        if (url.trimEnd('/') == Session.baseUrl.trimEnd('/')) viewState.back()
    }

    fun onPageFinished() {
        viewState.loadTimersFromJS()
    }

    fun onOpenFullScreenClick() {
        isFullScreen = !isFullScreen
        viewState.animateGameView(isFullScreen)
    }

    fun onPlayWithCashClick() {
        if (!Session.isAuthorized()) {
            viewState.openNotAuthorizedDialog()
            return
        }
        isDemo = false
        loadGame()
    }

    fun onTimerClicked(position: Int) {
        val timer = timers.getOrNull(position) ?: return
        timers.forEach { it.isSelected = it == timer }
        viewState.showBlitzTimers(timers)
        gameId = timer.gameId.toString()
        loadGame()
    }

    fun cancelTimer() {
        compositeTimerDisposable.clear()
    }

    private fun loadGame() {
        val gameUrl = Session.baseUrl + (if (isDemo) "blitz_inst/demo/" else "blitz_inst/") + gameId
        val cookies = if (isDemo) emptyMap() else mapOf("token" to Session.getAuthToken())
        viewState.setTitle(
            if (isDemo) R.color.greenText else R.color.colorAccent,
            if (isDemo) "blitz__mode_demo_title" else "blitz__mode_cash_title",
            args.gameName ?: ""
        )
        viewState.setPlayWithCashVisibility(isDemo, isFullScreen)
        viewState.loadGame(
            Session.baseUrl,
            "<html><body style=\"margin:0\"><iframe src=\"$gameUrl\" style=\"border:0;width:100%;height:100%\" allowfullscreen></iframe></body></html>",
            cookies
        )
    }
}
