package ua.zenvazo.favorite

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.norrovo.app.shared.analyze.AnalyzeGraph
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.stats.StatsScreen
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.demoPost
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The drawer's combination screens: favourite combinations, check a combination, statistics, from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class CombinationScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun favouritesListTheSavedCombination() {
        demoPost(url, "addfavourite", mapOf("game" to "maxima", "combination" to listOf(7, 3, 21, 9, 40)))
        compose.openHome(url, FavoritesGraph)
        compose.waitForText("Улюблені комбінації", "21", "40")
    }

    @Test
    fun twentyOneFavouritesAreCountedWithTheSingularNoun() {
        repeat(21) { demoPost(url, "addfavourite", mapOf("game" to "maxima", "combination" to listOf(1, 2, 3, 4, 10 + it))) }
        compose.openHome(url, FavoritesGraph)
        compose.waitForText("21 Улюблена комбінація")
    }

    @Test
    fun combinationCheckOpensAGamesBallPicker() {
        compose.openHome(url, AnalyzeGraph)
        compose.waitForText("Джекпот", "Перевірити комбінацію")
        compose.onAllNodesWithText("Перевірити комбінацію")[0].performClick()
        compose.waitForText("Оберіть від 6 до 12 номерів", "Проаналізувати комбінацію")
    }

    @Test
    fun statisticsShowTheGames() {
        compose.openHome(url, StatsScreen())
        compose.waitForText("Лото Максима", "Всього випадань")
    }

    @Test
    fun statisticsOpenTheGameTheLinkNames() {
        compose.openHome(url, StatsScreen(GameId.LOTO3))
        compose.waitForText("Всього випадань", "Довільний")
    }
}
