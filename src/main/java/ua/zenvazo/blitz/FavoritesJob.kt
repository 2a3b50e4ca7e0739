/*
 * Loads favorite games only when withFavorites is true; a false flag or any non-GetFavorites
 * result yields an empty list.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzFavorite

internal suspend fun favoritesJob(
    withFavorites: Boolean,
    repo: BlitzRepo
): List<BlitzFavorite> {
    return if (withFavorites) {
        val favoritesResult = repo.getFavoriteGames()
        if (favoritesResult is BlitzResult.GetFavorites) {
            favoritesResult.games
        } else {
            listOf()
        }
    } else {
        listOf()
    }
}
