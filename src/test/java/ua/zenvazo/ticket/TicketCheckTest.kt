package ua.zenvazo.ticket

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoPost
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** My tickets after a draw: the demo user's finished ticket waits to be checked, and the check tells the result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TicketCheckTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    @Test
    fun finishedTicketIsCheckedFromMyTickets() {
        demoPost(baseUrl, "addtickets", mapOf("tickets" to listOf(mapOf("game" to "maxima", "combinations" to listOf(mapOf("combination" to listOf(1, 2, 3, 4, 5)))))))
        demoPost(baseUrl, "pay", mapOf("method" to 2))
        server.holdDraw("maxima", listOf(1, 2, 3, 40, 41)) // three of five: a win

        scenario = startApp(signedIn = true)
        compose.shows("Білети")
        compose.click("Білети")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Перевірити")).fetchSemanticsNodes().isNotEmpty() }
        compose.click("Перевірити")
        compose.shows("Вітаємо! Ви виграли!")
    }

    companion object {
        private val server = StubServer()
        private val baseUrl = server.start()

        init {
            System.setProperty("app.baseUrl", baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
