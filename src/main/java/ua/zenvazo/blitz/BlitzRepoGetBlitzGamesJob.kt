/*
 * Fetches BLITZ-type games and returns an empty list whenever getGames gives anything other than
 * GetGames.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

internal suspend fun BlitzRepo.getBlitzGamesJob(): List<BlitzGame> {
        val result = getGames(
            BlitzGameType.BLITZ,
            false,
        )
        return if (result is BlitzResult.GetGames) {
            result.games
        } else {
            listOf()
        }
    }
