package ua.zenvazo.user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.zenvazo.balance.BalanceGraph
import ua.zenvazo.closeHome
import ua.zenvazo.openHome
import ua.zenvazo.stubserver.StubServer
import ua.zenvazo.waitForText

/** The demo user's balance (home bar wallet), from the stub backend (the profile and the notifications: ProfileJobsTest,
 * home/MenuJobsTest, the responsible-game limits: limit/LimitJobsTest, from the launcher). */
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
}
