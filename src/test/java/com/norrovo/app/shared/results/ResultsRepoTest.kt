package com.norrovo.app.shared.results

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.GameInfoRepo
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultsRepoTest {
    private val server = startStub()
    private val repo = ResultsRepo(provideUnlService(), GameInfoRepo(provideUnlService()))

    @After
    fun stop() = server.shutdown()

    @Test
    fun aHeldDrawComesBackWithItsBallsAndWinnersByCategory() = runBlocking {
        val draw = server.holdDraw("superloto", listOf(30, 4, 17, 52, 9, 11))

        val last = (repo.getResults(GameId.SUPERLOTO, "") as ResultsResult.GetResults).results.first()
        assertEquals("$draw", last.draw)
        assertEquals(listOf(30, 4, 17, 52, 9, 11), last.balls.toList())
        assertEquals(listOf(4, 9, 11, 17, 30, 52), last.sortedBalls.toList())
        assertEquals(listOf("6 з 6", "5 з 6", "4 з 6", "3 з 6"), last.winners[0].map { it.showLine })

        val one = (repo.getResults(GameId.SUPERLOTO, "$draw") as ResultsResult.GetResults).results
        assertEquals(listOf("$draw"), one.map { it.draw })
        val info = (repo.getResultsInfo() as ResultsResult.GetResultsInfo).resultsInfo
        assertEquals("$draw", info.first { it.gameId == GameId.SUPERLOTO }.draw)
    }
}
