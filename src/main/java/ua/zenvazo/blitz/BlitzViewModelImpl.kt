/*
 * Loads all games from the repository and sends every repository result to resultFlow. Only a
 * successful result also updates allGames. A favorite toggle runs inside loading and calls the
 * repository to add or remove the game. On success it rewrites the current allGames value through
 * updateFavoriteGame, so the list shows the new flag without fetching the games again.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

class BlitzViewModelImpl(
    private val blitzRepo: BlitzRepo
) : BlitzViewModel() {
    override suspend fun getBlitzGames() {
        val result = blitzRepo.getAllGames()
        resultFlow.emit(result)
        when (result) {
            is BlitzResult.GetAllGames -> allGames.emit(result.allGames)
        }
    }
    override fun toggleFavorite(gameType: BlitzGameType, gameId: Long, favorite: Boolean) {
        loading {
            if (favorite) {
                addFavorite(gameType, gameId)
            } else {
                removeFavorite(gameType, gameId)
            }
        }
    }
    private suspend fun addFavorite(gameType: BlitzGameType, gameId: Long) {
        val result = blitzRepo.addFavoriteGame(gameId)
        resultFlow.emit(result)
        // Any result other than AddFavoriteGame only reaches resultFlow and leaves allGames
        // unchanged; removeFavorite works the same way.
        when (result) {
            is BlitzResult.AddFavoriteGame -> {
                allGames.emit(allGames.value.updateFavoriteGame(gameType, gameId, true))
            }
        }
    }
    private suspend fun removeFavorite(gameType: BlitzGameType, gameId: Long) {
        val result = blitzRepo.removeFavoriteGame(gameId)
        resultFlow.emit(result)
        when (result) {
            is BlitzResult.RemoveFavoriteGame -> {
                allGames.emit(allGames.value.updateFavoriteGame(gameType, gameId, false))
            }
        }
    }
}
