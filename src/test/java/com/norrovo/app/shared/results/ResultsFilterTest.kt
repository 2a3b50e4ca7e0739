package com.norrovo.app.shared.results

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.lottery.GameInfoRepo
import com.norrovo.app.shared.modules.provideUnlService
import com.norrovo.app.shared.startStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter values the results screen's filter sets (game, day, draw number) as the view model applies them. */
@RunWith(RobolectricTestRunner::class)
class ResultsFilterTest {
    private val server = startStub()
    private val viewModel = ResultsViewModelImpl(SavedStateHandle(), ResultsRepo(provideUnlService(), GameInfoRepo(provideUnlService())))

    @After
    fun stop() = server.shutdown()

    private fun applied(until: (List<UiResult>) -> Boolean) = runBlocking {
        viewModel.applyFilters()
        withTimeout(5_000) { viewModel.results.first(until) }
    }

    @Test
    fun theGameTheDayAndTheDrawNumberNarrowTheResults() {
        val draw = server.holdDraw("keno")
        viewModel.filterGame.value = GameId.KENO
        val all = applied { it.size == 10 }
        assertEquals("$draw", all.first().draw)
        assertEquals(20, all.first().balls.size)

        viewModel.filterDate = all.first().timestamp
        val sameDay = applied { it.size < 10 }
        assertTrue(sameDay.all { it.timestamp == viewModel.filterDate })

        viewModel.filterDate = 1L // no draw on that day: the whole list stays
        applied { it.size == 10 }

        viewModel.filterDate = 0L
        viewModel.filterSearch = "${draw - 3}"
        assertEquals(listOf("${draw - 3}"), applied { it.size == 1 }.map { it.draw })
    }
}
