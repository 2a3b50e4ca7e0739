/*
 * Base view model for a blitz web game: subclasses supply getUrl and findGame, and refresh calls
 * getUrl through the base class's refreshing helper.
 */
package ua.zenvazo.blitz

import androidx.lifecycle.viewModelScope
import com.kevinnzou.web.WebViewNavigator
import com.norrovo.app.shared.blitz_games.BlitzGameMode
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.core.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BlitzWebViewModel(blitzGameMode: BlitzGameMode) : BaseViewModel() {
    val webViewNavigator = WebViewNavigator(viewModelScope)

    /**
     * Starts empty until getUrl publishes a value.
     */
    val url = MutableStateFlow("")
    val gameMode = MutableStateFlow(blitzGameMode)

    protected abstract suspend fun getUrl()

    abstract fun findGame(blitzGameType: BlitzGameType, gameId: Long)

    override fun refresh() {
        refreshing { getUrl() }
    }
}
