/*
 * Loads favorite games only when withFavorites is true; skipping the call or getting a result
 * other than GetFavorites gives an empty list.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzFavorite

suspend fun BlitzRepo.getFavoritesJob(withFavorites: Boolean): List<BlitzFavorite> {
    return if (withFavorites) {
        when (val favorites = getFavoriteGames()) {
            is BlitzResult.GetFavorites -> favorites.games
            else -> {
                emptyList()
            }
        }
    } else {
        emptyList()
    }
}
