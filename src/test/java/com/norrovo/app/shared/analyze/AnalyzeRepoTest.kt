package com.norrovo.app.shared.analyze

import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyzeRepoTest {
    private val server = startStub()
    private val repo = AnalyzeRepo(provideUnlService())

    @After
    fun stop() = server.shutdown()

    @Test
    fun aCombinationThatMatchesAHeldDrawIsShownAsAWin() = runBlocking {
        val draw = server.holdDraw("superloto", listOf(5, 10, 15, 20, 25, 30))

        val answer = (repo.analyze(GameId.SUPERLOTO, listOf(30, 25, 20, 15, 1, 2), 0) as AnalyzeResult.Analyze).drawResponse
        val won = answer.draws.first { it.draw == draw }
        assertEquals(listOf(5, 10, 15, 20, 25, 30), won.numbers)
        assertEquals(300.0, won.sum, 0.0)
        assertTrue(won.date.matches(Regex("""\d\d\.\d\d\.\d{4}""")))
        assertEquals(answer.draws.size, answer.count)
    }

    @Test
    fun tooFewBallsAreRefusedWithTheServersMessage() = runBlocking {
        val error = repo.analyze(GameId.SUPERLOTO, listOf(1, 2, 3), 0) as BaseResult.Error
        assertEquals("Невірна комбінація", error.remoteMessage)
    }
}
