/*
 * Gathers games for several game types: favorites, blitz top and current psevd load concurrently,
 * then each type's games load concurrently with those values, and the per-type lists are
 * concatenated.
 */
package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun getGamesResult(
    blitzGameTypes: List<BlitzGameType>,
    withFavorites: Boolean,
    repo: BlitzRepo
): BlitzResult.GetGames {
    return coroutineScope {
        val favoritesJob = async {
            favoritesJob(withFavorites, repo)
        }
        val blitzTopJob = async {
            blitzTopJob(repo)
        }
        val currentPsevdJob = async {
            currentPsevdJob(repo)
        }

        // Games jobs start only after all three shared values arrive, since each games job needs
        // them.
        val favorites = favoritesJob.await()
        val blitzTop = blitzTopJob.await()
        val psevd = currentPsevdJob.await()

        val gamesJobs = blitzGameTypes.map { blitzGame ->
            async {
                gamesJob(
                    repo = repo,
                    blitzGameType = blitzGame,
                    favorites = favorites,
                    blitzTop = blitzTop,
                    currentPsevd = psevd
                )
            }
        }.awaitAll()

        // The lists are concatenated in blitzGameTypes order.
        return@coroutineScope BlitzResult.GetGames(games = gamesJobs.flatten())
    }

}
