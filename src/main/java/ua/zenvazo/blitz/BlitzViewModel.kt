/*
 * Base view model that keeps every game in allGames. refresh runs the subclass's getBlitzGames
 * inside refreshing, and subclasses implement favorite toggling.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.core.BaseViewModel

import kotlinx.coroutines.flow.MutableStateFlow

abstract class BlitzViewModel : BaseViewModel() {

    val allGames: MutableStateFlow<BlitzAllGames> = MutableStateFlow(BlitzAllGames())

    override fun refresh() = refreshing {
        getBlitzGames()
    }

    protected abstract suspend fun getBlitzGames()

    abstract fun toggleFavorite(gameType: BlitzGameType, gameId: Long, favorite: Boolean)
}
