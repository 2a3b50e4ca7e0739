package com.norrovo.app.shared.stats

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsRepoTest {
    private val server = startStub()
    private val repo = StatsRepo(provideUnlService(), StatsBallInOutAdapter())

    @After
    fun stop() = server.shutdown()

    private fun stats(game: GameId) = runBlocking { (repo.getStats(game) as StatsResult.GetStats).stats }

    @Test
    fun ballsOfANewDrawCountOnceMoreAndWereDrawnJustNow() {
        val before = stats(GameId.MAXIMA).ballsInOut.associateBy { it.ball }
        server.holdDraw("maxima", listOf(1, 2, 3, 4, 45))

        val after = stats(GameId.MAXIMA).ballsInOut.associateBy { it.ball }
        assertEquals((1..45).toList(), after.keys.toList())
        for (ball in listOf(1, 2, 3, 4, 45)) {
            assertEquals(before.getValue(ball).drawIn + 1, after.getValue(ball).drawIn)
            assertEquals(0, after.getValue(ball).drawOut)
        }
    }

    @Test
    fun loto636HasItsBonusBallsApart() {
        server.holdDraw("loto636", listOf(1, 2, 3, 4, 5, 6), bonus = 4)
        val stats = stats(GameId.LOTO636)
        assertEquals(36, stats.ballsInOut.size)
        assertEquals(6, stats.bonusBallsInOut!!.size)
        assertEquals(0, stats.bonusBallsInOut!!.first { it.ball == 4 }.drawOut)
    }
}
