/*
 * Fetches games of one type and passes them, with favorites, blitz top and current psevd, to
 * repo.handleGetGames to build the final list; any result other than GetGames gives an empty list.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzFavorite
import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

internal suspend fun gamesJob(
    repo: BlitzRepo,
    blitzGameType: BlitzGameType,
    favorites: List<BlitzFavorite>,
    blitzTop: BlitzTop,
    currentPsevd: String
): List<BlitzGame> {
    val blitzGamesResult = repo.getGames(blitzGameType)
    return when (blitzGamesResult) {
        is BlitzResult.GetGames -> {
            repo.handleGetGames(
                blitzGameType = blitzGameType,
                games = blitzGamesResult.games,
                favorites = favorites,
                blitzTop = blitzTop,
                currentPsevd = currentPsevd
            )
        }

        else -> listOf()
    }
}
