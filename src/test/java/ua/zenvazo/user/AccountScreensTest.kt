package ua.zenvazo.user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.balance.BalanceGraph
import ua.zenvazo.limit.LimitScreen
import ua.zenvazo.demoPost
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The demo user's balance (home bar wallet) and responsible-game limits, from the stub backend (the profile and the
 * notifications: ProfileJobsTest, home/MenuJobsTest, from the launcher). */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = StubServer()
    private val url = server.start()

    @After
    fun stop() { closeHome(); server.shutdown() }

    @Test
    fun balanceShowsTheMoneyOnTheAccount() {
        compose.openHome(url, BalanceGraph)
        compose.waitForText("500,00 ₴", "Поповнити")
    }

    @Test
    fun limitsScreenShowsTheSpendingLimitSet() {
        demoPost(url, "limit", mapOf("amount" to 300, "period" to "week"))
        compose.openHome(url, LimitScreen)
        compose.waitForText("Ліміт: 300", "Призупинити гру")
    }
}
