package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGame
import com.norrovo.app.shared.blitz_games.BlitzGameType

/**
 * Mutates the first game with a matching id in place and stops; does nothing if no id matches.
 */
fun List<BlitzGame>.updateFavoriteGame(gameId: Long, favorite: Boolean) {
    for (i in 0 until size) {
        if (get(i).id == gameId) {
            get(i).favorite = favorite
            break
        }
    }
}

fun BlitzAllGames.updateFavoriteGame(gameType: BlitzGameType, gameId: Long, favorite: Boolean) =
    when (gameType) {
        BlitzGameType.SCRATCH -> scratchGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.LOTO_7777 -> loto7777Games.updateFavoriteGame(gameId, favorite)
        BlitzGameType.INSTANT -> instantGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.BLITZ -> quickGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.TOP -> top10InstantGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.TOP_WIN -> top10WinGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.CRASH -> crashGames.updateFavoriteGame(gameId, favorite)
        BlitzGameType.INTUITION -> intuitionGames.updateFavoriteGame(gameId, favorite)
        else -> {}
    }
