package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

private suspend fun BlitzRepo.getBlitzGamesJob(): List<BlitzGame> {
        // Requests only BLITZ games without history; a failure yields an empty list.
        val result = getGames(
            type = BlitzGameType.BLITZ,
            showHistory = false,
        )
        return if (result is BlitzResult.GetGames) {
            result.games
        } else {
            listOf()
        }
    }
