/*
 * Loads favorite games, returning an empty list when the result is not GetFavorites.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzFavorite

private suspend fun BlitzRepo.getFavoritesJob(): List<BlitzFavorite> {
        val result = getFavoriteGames()
        return if (result is BlitzResult.GetFavorites) {
            result.games
        } else {
            listOf()
        }
    }
