package ua.zenvazo.blitz.ticket

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The drawer's "my tickets" of instant lotteries and of blitz lotto list the demo user's tickets from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class InstantTicketScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun instantTicketsAreListed() {
        compose.openHome(url, InstantTicketGraph)
        compose.waitForText("Миттєві лотереї", "60,00 ₴")
    }

    @Test
    fun blitzTicketsAreListed() {
        compose.openHome(url, BlitzTicketGraph)
        compose.waitForText("Швидкий тираж", "40,00 ₴")
    }
}
