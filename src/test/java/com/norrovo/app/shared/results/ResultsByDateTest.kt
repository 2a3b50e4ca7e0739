package com.norrovo.app.shared.results

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

/** Results by date, picked in the results filter's calendar on a device in Ukraine (default time zone Europe/Kyiv). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp-xhdpi")
class ResultsByDateTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val zone = TimeZone.getDefault()
    private val kyiv = ZoneId.of("Europe/Kyiv")

    @Before
    fun kyiv() = TimeZone.setDefault(TimeZone.getTimeZone(kyiv))

    @After
    fun close() {
        scenario?.close()
        TimeZone.setDefault(zone)
    }

    private fun day(ms: Long) = Instant.ofEpochMilli(ms).atZone(kyiv).toLocalDate()

    /** Opens the results filter: the icon beside the title. */
    private fun filter() = compose.onNode(hasClickAction() and hasAnySibling(hasText("Результати")) and !SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).performClick()

    /** Filters the results by the draw number [num], typed into the filter's number field, and waits for that draw. */
    private fun byDraw(num: Int) {
        filter()
        compose.onNode(hasSetTextAction()).performTextReplacement("$num")
        compose.click("Застосувати")
        compose.shows("Розіграш №$num")
    }

    @Test
    fun aPickedDayShowsThatDaysDraw() {
        val latest = server.holdDraw("keno")
        val draws = synchronized(server.world) { server.world.game("keno").held() }
        val picked = draws.first { day(it.time) != day(draws[0].time) } // an earlier day's draw
        scenario = startApp(signedIn = true)
        compose.shows("Головна")
        compose.click("Результати")
        compose.shows("Розіграш №$latest")
        compose.click("Розіграш №$latest")
        compose.shows("Статистика виграшів")
        // the filter: the icon beside the title, then the date field (a field that opens the calendar)
        filter()
        compose.onNode(hasClickAction() and hasAnyChild(SemanticsMatcher.keyIsDefined(SemanticsProperties.Disabled)
            and SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText))).performClick()
        compose.shows("Виберіть дату")
        val label = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale("uk")).format(day(picked.time)) // e.g. "14 грудня 2026"
        if (compose.onAllNodes(hasText(label, substring = true)).fetchSemanticsNodes().isEmpty()) // the month before
            compose.onNode(hasContentDescription("Change to previous month")).performClick()
        compose.onNode(hasText(label, substring = true)).performClick()
        compose.onNode(hasText("ОК") and hasClickAction()).performClick()
        compose.click("Застосувати")
        compose.shows("Розіграш №${picked.num}")
        // the Супер Лото tab (the route's game is КЄНО) under the picked day: that day's draw, or all of its draws
        val superloto = synchronized(server.world) { server.world.game("superloto").held() }
        // the screen's own refresh on its return from the filter (PullRefresh's first load, beside applyFilters') can
        // answer after the tap and bring the КЄНО list back (the app's order): the user taps the tab again
        val shown = "Розіграш №${(superloto.firstOrNull { day(it.time) == day(picked.time) } ?: superloto[0]).num}"
        repeat(3) {
            if (compose.onAllNodes(hasText(shown)).fetchSemanticsNodes().isEmpty()) compose.click("Супер Лото")
            runCatching { compose.shows(shown, 3_000) }
        }
        compose.shows(shown)
        // its draws by number, twice: each trip back from the filter keeps the tab shown, not the route's game
        byDraw(superloto[1].num)
        byDraw(superloto[2].num)
    }

    companion object {
        private val server = StubServer()

        init {
            System.setProperty("app.baseUrl", server.start())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
