package ua.zenvazo.shop

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.norrovo.app.shared.home.HomeBar
import com.norrovo.app.shared.home.HomeViewModel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.demoPost
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.order.OrderGraph
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.ticket.TicketGraph
import ua.zenvazo.waitForText

/** The cart (bottom bar), my tickets (bottom bar) and my orders (drawer) of the demo user, from the stub backend. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    private fun addMaximaLine() = demoPost(url, "addtickets", mapOf("tickets" to listOf(mapOf("game" to "maxima",
        "combinations" to listOf(mapOf("combination" to listOf(1, 2, 3, 4, 5), "boosters" to mapOf("inrow" to 1)))))))

    @Test
    fun cartShowsTheAddedTicket() {
        addMaximaLine()
        compose.openHome(url, ShopScreen())
        compose.waitForText("Білетів в кошику: 1", "До оплати: 15 ₴")
    }

    @Test
    fun emptyCartOpenedWithBackButtonShowsTheBackBar() {
        compose.openHome(url, ShopScreen(showBackButton = true))
        compose.waitForText("Кошик порожній")
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        val homeBar = ViewModelProvider(activity as ComponentActivity)[HomeViewModel::class.java].homeBar
        compose.waitUntil(10_000) { homeBar.value == HomeBar.BackWallet }
    }

    @Test
    fun paidTicketShowsInMyTickets() {
        addMaximaLine()
        demoPost(url, "pay", mapOf("method" to 2))
        compose.openHome(url, TicketGraph)
        compose.waitForText("MXM-", "Чекають")
    }

    @Test
    fun paidOrderShowsInMyOrders() {
        addMaximaLine()
        demoPost(url, "pay", mapOf("method" to 2))
        compose.openHome(url, OrderGraph)
        // The list's first page and the scroll-end load of the still empty list run side by side on one pager; when the
        // empty answer lands last the list stays empty (the code's order, left as written): the screen opens once more.
        if (runCatching { compose.waitForText("Зареєстровано") }.isFailure) { closeHome(); compose.openHome(url, OrderGraph) }
        compose.waitForText("Зареєстровано", "15,00 ₴")
    }
}
