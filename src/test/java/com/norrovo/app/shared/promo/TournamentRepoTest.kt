package com.norrovo.app.shared.promo

import com.norrovo.app.shared.blitz_games.BlitzGamesRepo
import com.norrovo.app.shared.core.Pager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.promo.tournaments.RemoteTournamentOptions
import com.norrovo.app.shared.promo.tournaments.TournamentRepo
import com.norrovo.app.shared.promo.tournaments.TournamentResult
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class TournamentRepoTest {
    private val server = startStub()
    private val repo = TournamentRepo(provideUnlService(), Pager(20), BlitzGamesRepo(provideUnlService()))

    @After
    fun stop() = server.shutdown()

    @Test
    fun aTournamentOpensWithItsGamesPrizesAndLeaders() = runBlocking {
        val list = (repo.getTournaments(false) as TournamentResult.GetTournaments).tournaments
        assertEquals(listOf("instant-cup"), list.map { it.psevd })

        val cup = (repo.getTournament("instant-cup") as TournamentResult.GetTournament).tournament
        assertEquals(listOf(1L, 2L, 11L, 12L), cup.games.map { it.id }.sorted())
        assertEquals(mapOf(1 to 50000L, 2 to 30000L, 3 to 20000L), cup.options!!.placedPrizes)
        assertEquals("Андрій К.", cup.results!!.topResults.first().name)
    }

    @Test
    fun anExternalTournamentsPrizesOnSeparateLinesAreRead() {
        val json = """{"tournament_type": "external", "prizes": "1: 100 000\n2..3: 50 000"}"""
        val options = provideGson().fromJson(json, RemoteTournamentOptions::class.java).apply { validate() }
        assertEquals(mapOf(1 to 100000L, 2 to 50000L, 3 to 50000L), options.placedPrizes)
    }
}
