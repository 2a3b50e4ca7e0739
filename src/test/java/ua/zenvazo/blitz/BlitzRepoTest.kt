package ua.zenvazo.blitz

import com.norrovo.app.shared.blitz_games.BlitzGameService
import com.norrovo.app.shared.blitz_games.BlitzGameType
import com.norrovo.app.shared.blitz_games.BlitzGamesRepo
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.promo.tournaments.CurrentTournamentRepo
import com.norrovo.app.shared.promo.tournaments.TournamentService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** BlitzRepo built as provideBlitzRepo builds it, against the stub backend. */
class BlitzRepoTest {
    private val api = StubApi()
    private val repo = BlitzRepo(
        service = api.service<BlitzService>(),
        blitzTicketsPager = Pager(20),
        instantTicketsPager = Pager(20),
        currentTournamentRepo = CurrentTournamentRepo(api.service<TournamentService>()),
        blitzGamesRepo = BlitzGamesRepo(api.service<BlitzGameService>())
    )

    @After
    fun stop() = api.server.shutdown()

    private fun games(type: BlitzGameType) = runBlocking { (repo.getGames(type, true) as BlitzResult.GetGames).games }

    @Test
    fun gamesOfOneTypeCarryTheFavouriteFlag() {
        val scratch = games(BlitzGameType.SCRATCH)
        assertEquals(listOf(1L, 2L, 3L), scratch.map { it.id })
        assertEquals(listOf(true, false, false), scratch.map { it.favorite })
        assertEquals("Золота скриня", scratch[0].lotteryName)
        assertEquals(listOf(11L, 12L), games(BlitzGameType.INTUITION).map { it.id })
    }

    @Test
    fun favouriteIsAddedAndRemoved() = runBlocking {
        assertEquals(BlitzResult.AddFavoriteGame, repo.addFavoriteGame(41))
        assertTrue(games(BlitzGameType.CRASH).single().favorite)
        assertEquals(BlitzResult.RemoveFavoriteGame, repo.removeFavoriteGame(41))
        assertTrue(!games(BlitzGameType.CRASH).single().favorite)
        // a game the server does not know is refused
        assertTrue(repo.addFavoriteGame(999) is BaseResult.Error)
    }
}
