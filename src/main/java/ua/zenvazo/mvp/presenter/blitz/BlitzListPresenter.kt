/*
 * Loads blitz games shortly after the view first attaches, keeps only draw or only non-draw games
 * according to the onCreate flag, and pushes them to the view sorted by their sort key. A category
 * list with "all" first is built from the games' comma-separated filters, and choosing a category
 * narrows the displayed list. Play, demo and expand clicks look up games by position in that
 * displayed list, so positions must match what the view shows. onCreate has to run before loading,
 * because isDrawGame decides both the title and which games are kept.
 */
package ua.zenvazo.mvp.presenter.blitz

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper

import io.reactivex.disposables.CompositeDisposable

import ua.zenvazo.mvp.model.entity.api.response.blitz.BlitzGameResponse
import ua.zenvazo.mvp.model.entity.screen.blitz.BlitzDrawTimer
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.mvp.presenter.BasePresenter
import ua.zenvazo.mvp.view.blitz.BlitzListView
import ua.zenvazo.utils.LocalePackage
import ua.zenvazo.utils.fromHtml

private const val CATEGORY_ALL = "all"

class BlitzListPresenter : BasePresenter<BlitzListView>() {

    private var isDrawGame = false
    private var tickTimer: CountDownTimer? = null

    private val categories = arrayListOf<String>()
    private var selectedCategory = CATEGORY_ALL
    private var blitzGames = listOf<BlitzGameResponse>()
    private var displayedBlitzGames = listOf<BlitzGameResponse>()
    private var timers = mutableListOf<BlitzDrawTimer>()
    private val compositeTimerDisposable = CompositeDisposable()
    fun onCreate(isDrawGame: Boolean) {
        this.isDrawGame = isDrawGame

        setTitle()
        viewState.setLoginButtonVisibility(!Session.isAuthorized())
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Loading waits 250 ms on the main looper, so onCreate has normally set isDrawGame before
        // loadBlitzGames reads it.
        Handler(Looper.getMainLooper()).postDelayed({ loadBlitzGames() }, 250)
    }

    fun onCategoryChangedListener(position: Int) {
        selectedCategory = categories[position]
        // Position 0 is always CATEGORY_ALL because showCategories puts it first; any other
        // category matches by case-insensitive substring, e.g. "slots" matches a filter of
        // "New,Slots".
        displayedBlitzGames = if (position == 0) {
            blitzGames
        } else {
            blitzGames.filter {
                (it.filter?.lowercase() ?: "")
                    .contains(selectedCategory.lowercase())
            }
        }
        viewState.setBlitzGameList(displayedBlitzGames)
    }


     fun onLoginClicked() {
        viewState.openLogin()
    }

     fun onBlitzPlayClicked(position: Int) {
        if (Session.isAuthorized()) {
            // Positions index displayedBlitzGames, not blitzGames, and an out-of-range position
            // does nothing.
            val blitzGame = displayedBlitzGames.getOrNull(position) ?: return
            viewState.openBlitzFragment(
                gameId = blitzGame.id,
                isDemo = false,
                initType = blitzGame.initType,
                name = blitzGame.name
            )
        } else {
            viewState.openNotAuthorizedDialog()
        }
    }

     fun onBlitzPlayDemoClicked(position: Int) {
        val blitzGame = displayedBlitzGames.getOrNull(position) ?: return
        viewState.openBlitzFragment(
            gameId = blitzGame.id,
            isDemo = true,
            initType = blitzGame.initType,
            name = blitzGame.name
        )
    }

     fun onBlitzDrawGameClicked(position: Int) {
        handleBlitzGameClicked(position)
    }

     fun onTimersLoaded(timers: List<BlitzDrawTimer>) {
        filterTimers(timers)
        startTimer()
    }

    private fun filterTimers(loadedTimers: List<BlitzDrawTimer>) {
        // Merges by gameId: a known game only has millisToNextGame updated, and an unknown one is
        // appended.
        loadedTimers.forEach { loadedTimer ->
            val timer = timers.find { it.gameId == loadedTimer.gameId }
            if (timer != null) {
                timer.millisToNextGame = loadedTimer.millisToNextGame
            } else {
                timers.add(loadedTimer)
            }
        }
        // Timers whose drawId is 0 are dropped, including any that were just appended.
        timers = timers.filter { it.drawId != 0L }.toMutableList()
    }

    private fun startTimer() {
    }

    fun cancelTimer(){
        compositeTimerDisposable.clear()
        tickTimer?.cancel()
    }

    private fun handleBlitzGameClicked(position: Int) {
        // Toggles the clicked row and closes any other open row, so at most one row shows its play
        // controls; only rows that changed are notified.
        displayedBlitzGames.forEachIndexed { index, response ->
            if (index == position) {
                response.isPlayVisible = !response.isPlayVisible
                viewState.notifyBlitzItemChanged(index)
            } else {
                if (response.isPlayVisible) {
                    response.isPlayVisible = false
                    viewState.notifyBlitzItemChanged(index)

                }
            }
        }
    }

    private fun setTitle() {
        val titleCode =
            if (isDrawGame) "blitz__auth" else "blitzinst__global_title"
        val localeText = LocalePackage.getLocaleText(titleCode)
        // When no text exists for the code, the current title is left as it is.
        localeText?.let { viewState.setTitle(it.fromHtml().toString()) }
    }

    private fun loadBlitzGames() {
        val disposable = api.getBlitzGames("{ blitz gromada evoplay stirling neogames }")
            .subscribe(
                {
                    // A game is kept when (type == "draw") equals isDrawGame; a missing or
                    // non-numeric sortList sorts as 0, so sortList values "2", "x", "1" give the
                    // order "x", "1", "2".
                    blitzGames =
                        it.filter { blitzGame -> isDrawGame == (blitzGame.type == "draw") }
                            .sortedBy { res -> res.sortList?.toIntOrNull() ?: 0 }
                    showCategories()

                    // When the categories are not selected from the spinner,
                    // by default we should show these games
                    displayedBlitzGames = blitzGames
                    viewState.setBlitzGameList(displayedBlitzGames)
                },
                {
                    // Loading errors are ignored
                }
            )
        addSubscription(disposable)
    }

    private fun showCategories() {
        // Splits on commas without trimming, so "a,b" and "b" yield categories "a" and "b" once
        // each after distinct().
        val uniqueGameFiltersList = blitzGames.flatMap {
            it.filter?.split(",") ?: listOf()
        }
            .distinct()

        // Clearing first keeps a repeated load from duplicating categories.
        categories.clear()
        categories.add(CATEGORY_ALL)
        categories.addAll(uniqueGameFiltersList)
        viewState.showCategories(categories)
    }
}
