/*
 * Loads the blitz games of one type from BlitzRepo, filters them and publishes them for the screen
 * as a single first game plus a list of pairs. refresh fetches the games, emits the raw result,
 * then runs the repo's filter and regroups what comes back. toggleFavorite calls the repo and, on
 * success, updates the favorite flag in the already published state rather than refetching. Each
 * repo result in both flows is also emitted through resultFlow.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzCategory
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.filter.FilterViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class BlitzGameViewModel(
    private val type: BlitzGameType,
    protected val blitzRepo: BlitzRepo
): FilterViewModel() {

    val firstGame = MutableStateFlow<BlitzGame?>(null)
    val games = MutableStateFlow<List<Pair<BlitzGame, BlitzGame?>>>(emptyList())

    val favoriteBlitzGameTypes = listOf(BlitzGameType.CRASH, BlitzGameType.LOTO_7777, BlitzGameType.INTUITION)

    override fun getScreen() = BlitzFilterScreen(type)

    override fun getDefaultButtonItem(): Enum<*> = BlitzCategory.ALL

    override fun refresh() {
        refreshing {
            // Games of all favorite types are fetched only when FAVORITE is selected and this
            // screen's type is one of those types; in every other case only this type is fetched.
            val result = if (filterButtonItem != BlitzCategory.FAVORITE || !favoriteBlitzGameTypes.contains(type)) {
                blitzRepo.getGames(type, true)
            } else {
                blitzRepo.getGames(favoriteBlitzGameTypes, true)
            }
            resultFlow.emit(result)
            if (result is BlitzResult.GetGames) {
                applyFilters(result.games)
            }
        }
    }

    private suspend fun applyFilters(games: List<BlitzGame>) {
        // The cast relies on the selected button item being a BlitzCategory, as the default ALL
        // is.
        val result = blitzRepo.applyFilters(filterSearch, filterButtonItem as BlitzCategory, games)
        if (result !is BlitzResult.ApplyFilters) return
        updateGameGroup(result.games)
    }

    // The first game is shown on its own; the remaining games are grouped in pairs.
    private suspend fun updateGameGroup(newGames: List<BlitzGame>) {
        firstGame.value = newGames.getOrNull(0)
        val games = mutableListOf<Pair<BlitzGame, BlitzGame?>>()
        // Example: games g0..g3 give firstGame g0 and pairs (g1,g2),(g3,null). With zero or one
        // game the range is empty, so the pair list is emptied.
        for (i in 1..newGames.lastIndex step 2) {
            val firstGame = newGames[i]
            val secondGame = newGames.getOrNull(i + 1)
            games.add(firstGame to secondGame)
        }
        this.games.emit(games)
    }

    fun toggleFavorite(gameId: Long, favorite: Boolean) {
        loading {
            if (favorite) {
                addFavorite(gameId)
            } else {
                removeFavorite(gameId)
            }
        }
    }

    private suspend fun addFavorite(gameId: Long) {
        val result = blitzRepo.addFavoriteGame(gameId)
        resultFlow.emit(result)
        if (result is BlitzResult.AddFavoriteGame) {
            updateFavorite(gameId, true)
        }
    }

    private suspend fun removeFavorite(gameId: Long) {
        val result = blitzRepo.removeFavoriteGame(gameId)
        resultFlow.emit(result)
        if (result is BlitzResult.RemoveFavoriteGame) {
            updateFavorite(gameId, false)
        }
    }

    private suspend fun updateFavorite(gameId: Long, isFavorite: Boolean) {
        // When the first game matches, the pairs are left untouched.
        if (firstGame.value?.id == gameId) {
            firstGame.emit(firstGame.value?.copy(favorite = isFavorite))
            return
        }
        val games = games.value.toMutableList()
        // The scan stops at the first match. The list is emitted again even when no game matches.
        for ((i, pair) in games.withIndex()) {
            if (pair.first.id == gameId) {
                games[i] = pair.copy(first = pair.first.copy(favorite = isFavorite))
                break
            }
            if (pair.second?.id == gameId) {
                games[i] = pair.copy(second = pair.second?.copy(favorite = isFavorite))
                break
            }
        }
        this.games.emit(games)
    }

}
