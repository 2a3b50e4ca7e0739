package ua.zenvazo.scanner

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.bottomBarTop
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.scrollDown
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** Ticket check from the drawer, driven through MainActivity: a paper instant ticket's win paid out to the balance. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScannerJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    private fun openCheck() {
        scenario = startApp(signedIn = true)
        compose.shows("Перевірка білетів")
        compose.waitForIdle() // home opens with its drawer out
        compose.onAllNodes(hasText("Перевірка білетів"))[0].performScrollTo().performClick()
        compose.shows("Миттєві лотереї")
        compose.click("Миттєві лотереї")
    }

    /** Swipes the screen holding [shown] up, as a finger does, and taps [text] only where it shows, above the bottom bar. */
    private fun tapAboveTheBar(shown: String, text: String) {
        compose.scrollDown(shown)
        val barTop = compose.bottomBarTop()
        compose.onNode(hasText(text)).assertIsDisplayed()
            .assert(SemanticsMatcher("above the bottom bar") { it.boundsInRoot.bottom <= barTop }).performClick()
    }

    @Test
    fun paperTicketWinIsPaidToTheBalance() {
        openCheck()
        compose.onNode(hasSetTextAction()).performTextInput("102000000000049")
        compose.click("Перевірити")
        compose.shows("До виплати: 161,00")
        tapAboveTheBar("До виплати: 161,00", "Отримати виграш") // a small phone: the button lies below at first
        compose.shows("Виграш успішно")
        compose.shows("661,00")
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
