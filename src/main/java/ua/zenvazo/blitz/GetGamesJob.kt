/*
 * Fetches games of a single BlitzGameType from the repo, and falls back to an empty list when the
 * result is not GetGames.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

suspend fun BlitzRepo.getGamesJob(blitzGameType: BlitzGameType): List<BlitzGame> {
    return when (val gamesResult =
        getGames(blitzGameType)) {
        is BlitzResult.GetGames -> gamesResult.games
        else -> {
            emptyList()
        }
    }
}
