/*
 * Every override returns Unit, so the base view model's state is never loaded or changed.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType

class BlitzViewModelPreview : BlitzViewModel() {
    override suspend fun getBlitzGames() = Unit
    override fun toggleFavorite(gameType: BlitzGameType, gameId: Long, favorite: Boolean) = Unit
}
