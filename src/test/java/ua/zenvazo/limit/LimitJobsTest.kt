package ua.zenvazo.limit

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoPost
import ua.zenvazo.scrollDown
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.DAY
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.StubServer

/** "Відповідальна гра" from the launcher's drawer: a spending limit and a break from play, as the demo user. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LimitJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private val server = StubServer()
    private val url = server.start().also { System.setProperty("app.baseUrl", it) }
    private var scenario: ActivityScenario<MainActivity>? = null
    private val demo get() = server.world.accounts.first { it.email == DEMO_EMAIL }

    private fun day(millis: Long) = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(millis))

    @After
    fun close() { scenario?.close(); server.shutdown() }

    /** Starts the app and taps the drawer's "Відповідальна гра", below its first screenful. */
    private fun openLimits() {
        scenario?.close()
        scenario = startApp(signedIn = true)
        compose.shows("Мої замовлення")
        compose.scrollDown("Мої замовлення")
        compose.click("Відповідальна гра")
        compose.shows("Ліміт витрат")
        // the page's first load (GET limit) ends before a tap: its "no limits", taken in after a tap, clears what it set
        Thread.sleep(500)
        compose.waitForIdle()
    }

    @Test
    fun spendingLimitIsSetShownAfterReopeningAndPayingPastItIsRefused() {
        demoPost(url, "addtickets", mapOf("tickets" to listOf(mapOf("game" to "maxima", "combinations" to listOf(mapOf("combination" to listOf(1, 2, 3, 4, 5)))))))
        openLimits()
        compose.onNode(hasSetTextAction()).performTextInput("10")
        compose.click("Тиждень")
        compose.click("Встановити ліміт")
        compose.shows("Ви маєте намір встановити ліміт витрат 10")
        compose.onNode(hasText("ОК") and hasAnyAncestor(isDialog())).performClick() // not the drawer's initials "ОК"
        compose.shows("Ліміт: 10")
        assertEquals(10.0, demo.spendLimit, 0.0)
        assertEquals(7, demo.spendDays)
        openLimits()
        compose.shows("Ліміт: 10,00 ₴ (тиждень)")
        compose.shows("Діє до ${day(demo.spendFrom + 7 * DAY)}")
        compose.click("Кошик") // the cart's 15 ₴ from the balance: past the limit
        compose.shows("До оплати: 15 ₴")
        compose.click("До оплати: 15 ₴")
        compose.shows("Мій баланс")
        compose.onAllNodes(hasText("Мій баланс", substring = true))[0].performClick()
        compose.click("Сплатити")
        compose.shows("Перевищено ліміт витрат")
        assertEquals(500.0, demo.balance, 0.0)
    }

    @Test
    fun selfExclusionIsRecordedAndShown() {
        openLimits()
        compose.onAllNodes(hasText("Місяць")).onLast().performClick()
        compose.click("Призупинити гру")
        compose.shows("Гру призупинено до")
        compose.shows("Гру призупинено до ${day(demo.gameLimitTo)}")
        compose.shows("Залишилось: 29 д. 23 год.")
        assertEquals(30, demo.gameLimitDays)
        openLimits()
        compose.shows("Гру призупинено до ${day(demo.gameLimitTo)}")
    }
}
