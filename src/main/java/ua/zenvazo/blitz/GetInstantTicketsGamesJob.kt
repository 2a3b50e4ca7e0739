/*
 * Fetches the games for a fixed set of instant-ticket types in one request, or returns an empty
 * list when the result is not GetGames.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

suspend fun BlitzRepo.getInstantTicketsGamesJob(): List<BlitzGame> {
    val instantTicketsGameTypes = listOf(
        BlitzGameType.SCRATCH,
        BlitzGameType.INSTANT,
        BlitzGameType.LOTO_7777,
        BlitzGameType.CRASH
    )
    // Uses the list overload of getGames, unlike the single-type call in getGamesJob.
    return when (val gamesResult =
        getGames(instantTicketsGameTypes, false)) {
        is BlitzResult.GetGames -> gamesResult.games
        else -> {
            emptyList()
        }
    }
}
