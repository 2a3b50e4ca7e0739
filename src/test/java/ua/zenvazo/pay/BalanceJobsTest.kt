package ua.zenvazo.pay

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.shows
import ua.zenvazo.startApp
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.isItnValid
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.StubServer

/** The balance account driven through MainActivity: a card top-up (the billing stand-in leaves it unpaid), promo codes, withdrawal, the history. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class BalanceJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    /** The demo account on the stand-in (tests of this class share its world). */
    private fun demo() = synchronized(server.world) { server.world.account(DEMO_EMAIL)!! }

    /** The wallet shows what the account holds on the stand-in. */
    private fun wallet() = demo().balance.formatMoney()

    /** Home opens with its drawer out; the wallet with the balance opens the account. */
    private fun openAccount(started: Boolean = false) {
        if (!started) scenario = startApp(signedIn = true)
        compose.shows(wallet())
        compose.waitForIdle()
        compose.click(wallet())
        compose.shows("Мій рахунок")
        compose.waitForIdle()
    }

    /** Swipes the open tab's page up, as a user reaches what lies below the screen. */
    private fun swipePageUp(below: String) =
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText(below))).performTouchInput { swipeUp() }

    private fun loadedPage(): String? {
        fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }
        var url: String? = null
        scenario!!.onActivity { url = it.window.decorView.webView()?.let { web -> shadowOf(web).lastLoadedUrl } }
        return url
    }

    @Test
    fun cardTopUpGoesToBillingAndAddsNothingUnpaid() {
        openAccount()
        compose.click("+100")
        compose.shows("Банківська картка") // the pay systems come from the stand-in
        compose.click("Банківська картка")
        swipePageUp("Спосіб оплати")
        compose.onAllNodes(hasText("Поповнити"))[1].performClick() // the button under the tab of that name
        compose.waitUntil(10_000) { loadedPage()?.contains("/pay/") == true }
        compose.click("Назад") // billing answered nothing: back to the account, nothing added
        compose.shows("Мій рахунок")
        compose.shows(wallet())
    }

    /** Waits until the account's card shows [amount] under [label] ("На рахунку", or one of its parts once turned). */
    private fun card(label: String, amount: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(label)).fetchSemanticsNodes()
            .any { node -> node.config[SemanticsProperties.Text].map { it.text }.zipWithNext().contains(label to amount) }
    }

    @Test
    fun promoCodeOfTheSeedIsCreditedAndAWrongOneRefused() {
        openAccount()
        val total = wallet()
        card("На рахунку", total)
        compose.click("Промокод")
        compose.onNode(hasSetTextAction()).performTextInput("BONUS50")
        compose.click("Зарахувати")
        compose.shows("На ваш бонусний рахунок зараховано 50,00 ₴")
        compose.click("OK")
        card("На рахунку", total) // the sum goes to the bonus
        compose.click("На рахунку") // the card turns to its parts
        card("Промокоди", "50,00 ₴")
        compose.onNode(hasSetTextAction()).performTextReplacement("NOSUCHCODE")
        compose.click("Зарахувати")
        compose.shows("Даного сертифіката не існує!")
        scenario!!.close()
        openAccount() // the next start reads the same figures from the server
        card("На рахунку", total)
        compose.click("На рахунку")
        card("Промокоди", "50,00 ₴")
    }

    @Test
    fun historyShowsTheAccountsOperations() {
        openAccount()
        compose.click("Історія")
        compose.shows("${demo().history[0]["amount"]} грн") // the newest operation (tests of this class share the world)
    }

    @Test
    fun winningsAreWithdrawnWithTheCodeSent() {
        scenario = startApp(signedIn = true)
        compose.shows("Перевірка білетів")
        compose.waitForIdle() // home opens with its drawer out
        compose.click("Перевірка білетів")
        compose.click("Миттєві лотереї")
        compose.onNode(hasSetTextAction()).performTextInput("102000000000049")
        compose.click("Перевірити")
        compose.shows("До виплати: 161,00")
        compose.click("Отримати виграш")
        compose.shows("Виграш успішно")
        val left = demo().balance - 100
        compose.click("Продовжити")
        compose.click("Меню") // the drawer, whose header holds the wallet
        compose.waitUntil(10_000) { (compose.onAllNodes(hasText(wallet())).fetchSemanticsNodes().firstOrNull()?.boundsInRoot?.width ?: 0f) > 0 }
        openAccount(started = true)
        compose.click("Вивести")
        compose.shows("Доступно 161,00")
        compose.click("+100")
        compose.onAllNodes(hasText("Вивести"))[1].performClick()
        compose.shows("на карту")
        compose.onNode(hasText("Номер картки")).performTextInput("4111111111111111")
        compose.onNode(hasText("Податковий номер (ІПН)")).performTextInput("3300610009")
        // Swiped, not performScrollTo: that repeats its scroll action until the node moves, and the action's launch waits on the effect dispatcher
        swipePageUp("Для підтвердження виводу отримайте код")
        compose.click("в SMS на номер +380501234567")
        compose.onNode(isToggleable()).performClick() // the policy checkbox
        compose.click("Вивести")
        compose.shows("Будь ласка, введіть код з SMS")
        compose.onNode(hasSetTextAction()).performTextInput(server.outbox.last().substringAfterLast(": "))
        compose.click("Підтвердити")
        compose.shows("Кошти було успішно направлено")
        compose.click("OK")
        compose.shows("Мій рахунок")
        compose.shows(left.formatMoney())
    }

    /** The withdraw form's ITN check: a weighted sum that leaves 10 by 11 takes the control digit 0. */
    @Test
    fun itnWhoseSumLeavesTenEndsInZero() = assertTrue("3300600010".isItnValid())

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
