package ua.zenvazo.ticket

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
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
import ua.zenvazo.stubserver.DAY
import ua.zenvazo.stubserver.StubServer

/** Paying the cart from the balance, a ticket's context menu and the ticket filter, from the launcher as the demo user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TicketJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    /** The demo user buys one line of [game] from the balance, on another device. */
    private fun buy(game: String, balls: List<Int>) {
        demoPost(url, "addtickets", mapOf("tickets" to listOf(mapOf("game" to game, "combinations" to listOf(mapOf("combination" to balls))))))
        demoPost(url, "pay", mapOf("method" to 2))
    }

    private fun openTickets() {
        scenario = startApp(signedIn = true)
        compose.shows("Білети")
        compose.click("Білети")
    }

    @Test
    fun afterPayingTheCartFromTheBalanceContinueStillWorks() {
        demoPost(url, "addtickets", mapOf("tickets" to listOf(mapOf("game" to "maxima", "combinations" to listOf(mapOf("combination" to listOf(1, 2, 3, 4, 5)))))))
        scenario = startApp(signedIn = true)
        repeat(2) { // the second time the ticket goes to the cart again from its menu, and the new one is listed too
            if (it == 1) {
                val ticket = compose.onAllNodes(hasText("MXM-", substring = true))[0]
                ticket.performTouchInput { longClick() }
                compose.shows("Додати до кошика", 2_000)
                compose.click("Додати до кошика")
                ticket.performClick()
                compose.click("В кошик")
            }
            compose.shows("Кошик")
            compose.click("Кошик")
            compose.shows("До оплати: 15 ₴")
            compose.click("До оплати: 15 ₴")
            compose.shows("Мій баланс")
            compose.onAllNodes(hasText("Мій баланс", substring = true))[0].performClick()
            compose.click("Сплатити")
            compose.shows("Вітаємо!")
            compose.click("Продовжити")
            compose.shows("Мої Білети")
            compose.shows("Білети, що на реєстрації відсутні") // the tab "Продовжити" opens
            compose.click("Всі") // the tabs still react
            compose.waitUntil(30_000) { // a tab chosen while the screen's own load runs is dropped (BaseViewModel.synchronized): chosen again
                runCatching { compose.shows(server.world.tickets.last().number, 5_000) }.isSuccess ||
                    run { compose.click("Неперевірені"); compose.waitForIdle(); Thread.sleep(2_000); compose.click("Всі"); false }
            }
        }
    }

    @Test
    fun longPressOffersEveryTicketActionAndSendsTheTicketToEmail() {
        buy("maxima", listOf(1, 2, 3, 4, 5))
        server.holdDraw("maxima", listOf(41, 42, 43, 44, 45)) // lost, so it may be deleted
        val number = server.world.tickets.last().number
        openTickets()
        compose.shows("MXM-")
        val ticket = compose.onAllNodes(hasText("MXM-", substring = true))[0]
        ticket.performTouchInput { longClick() }
        compose.shows("Скопіювати номер", 2_000)
        compose.click("Скопіювати номер")
        compose.shows("Скопійовано MXM-")
        ticket.performTouchInput { longClick() } // the menu opens again after a one-off item
        listOf("Скопіювати номер", "Додати до кошика", "Видалити", "Відправити на e-mail").forEach { compose.shows(it, 2_000) }
        compose.click("Відправити на e-mail")
        ticket.performClick() // checks the ticket
        val sent = server.outbox.size
        compose.click("Відправити на e-mail") // the apply button
        compose.waitUntil(10_000) { server.outbox.size > sent }
        assertTrue(server.outbox.last().contains("MXM-"))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Відправити на e-mail")).fetchSemanticsNodes().isEmpty() } // the menu closes
        compose.click("Неперевірені") // deleted while another tab is shown
        compose.waitForIdle()
        compose.shows(number)
        val shown = compose.onAllNodes(hasText(number))[0]
        shown.performTouchInput { longClick() }
        compose.shows("Видалити", 2_000)
        compose.click("Видалити")
        shown.performClick()
        compose.click("Видалити") // the apply button
        compose.onAllNodes(hasText("Видалити") and hasClickAction()).onLast().performClick() // the dialog's
        compose.shows("Білети видалені")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(number)).fetchSemanticsNodes().isEmpty() } // its tab has reloaded
        compose.click("Всі")
        compose.waitUntil(10_000) { // the list is back, without the deleted ticket
            compose.onAllNodes(hasText("MXM-", substring = true) or hasText("У вас ще немає білетів")).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText(number)).fetchSemanticsNodes().isEmpty()
        }
    }

    @Test
    fun drawnTicketOpensItsDetailsWithTheDrawResult() {
        buy("maxima", listOf(1, 2, 3, 4, 5))
        val draw = server.holdDraw("maxima", listOf(1, 2, 3, 40, 41))
        openTickets()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Перевірити")).fetchSemanticsNodes().isNotEmpty() } // drawn, not checked yet
        compose.onAllNodes(hasText("MXM-", substring = true))[0].performClick()
        compose.shows("Розіграш №$draw") // the drawn balls under it
    }

    @Test
    fun filterShowsTheGamesAndAppliesTheGameAndTheDates() {
        server.world.clock = { System.currentTimeMillis() - 10 * DAY }
        buy("keno", listOf(1, 2, 3, 4, 5))
        server.world.clock = System::currentTimeMillis
        buy("maxima", listOf(1, 2, 3, 4, 5))
        openTickets()
        compose.shows("KNO-")
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Мої Білети")))[0].performClick() // the filter icon
        listOf("КЄНО", "Лото Трійка", "Супер Лото", "Лото Максима", "Лото 6 із 36").forEach { compose.shows(it, 2_000) }
        compose.click("КЄНО")
        listOf("Від", "До").forEach { // today, as the calendar offers
            compose.click(it)
            compose.shows("Скасувати")
            compose.onNode(hasText("ОК") and hasAnySibling(hasText("Скасувати"))).performClick()
        }
        compose.onNode(hasScrollAction() and hasAnyChild(hasText("Фільтрувати"))).performTouchInput { swipeUp() }
        compose.click("Застосувати")
        compose.shows("У вас ще немає білетів") // the KENO ticket is older, the Maxima one another game
    }

    companion object {
        private val server = StubServer()
        private val url = server.start()

        init {
            System.setProperty("app.baseUrl", url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
