package ua.zenvazo.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.modules.provideSharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.zenvazo.cancelSignInAsks
import ua.zenvazo.core.AppMode
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.modules.provideAuthRepo
import ua.zenvazo.start.Device
import ua.zenvazo.stubserver.StubServer

/** Guest mode, the home shell (lottery page, home bar, bottom bar, drawer) and app links, driven through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()

    private var scenario: ActivityScenario<MainActivity>? = null

    @Before
    fun device() {
        Device.prepare(app)
        provideSharedPreferences(app).edit().clear().commit()
        AppMode.removeGuest()
    }

    /** Guest mode and the session live past the activity: later test classes start clean. */
    @After
    fun leave() {
        scenario?.close()
        AppMode.removeGuest()
        provideSharedPreferences(app).edit().clear().commit()
    }

    private fun start(link: String? = null, extra: String? = null) {
        val intent = Intent(app, MainActivity::class.java)
        if (link != null) intent.data = Uri.parse(link)
        if (extra != null) intent.putExtra("deep_link", extra)
        scenario = ActivityScenario.launch<MainActivity>(intent)
    }

    private fun signIn() = runBlocking { provideAuthRepo(app).login("demo@example.com", "demo12345", false) }

    private fun shows(text: String, timeout: Long = 10_000) =
        compose.waitUntil(timeout) { count(hasText(text)) > 0 }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    private fun click(text: String) = compose.onAllNodes(hasText(text))[0].performClick()

    private fun skipAsGuest() {
        start()
        compose.intro()
        click("Пропустити")
        shows("Головна")
    }

    @Test
    fun skipOpensHomeAsGuest() {
        skipAsGuest()
        // the lottery page: its blitz section lies below the draws, so a user scrolls to it once it has loaded
        val deadline = System.currentTimeMillis() + 10_000
        while (count(hasText("Скретч-лотереї")) == 0 && System.currentTimeMillis() < deadline) {
            compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach { i ->
                runCatching { compose.onAllNodes(hasScrollToNodeAction())[i].performScrollToNode(hasText("Скретч-лотереї")) }
            }
            Thread.sleep(200)
        }
        shows("Скретч-лотереї")
        listOf("Вхід", "Реєстрація", "Головна", "Результати", "Меню", "Профіль", "Мої білети", "Налаштування додатку")
            .forEach { shows(it, 1_000) }
        assert(count(hasText("Кошик")) == 0 && count(hasText("Білети")) == 0)
    }

    @Test
    fun guestGetsAuthorizeDialogFromAccountItem() {
        skipAsGuest()
        // the guest's home refreshes (balance, cart) already ask to sign in
        shows("Будь ласка авторизуйтесь")
        compose.cancelSignInAsks()
        compose.waitUntil(5_000) { count(hasText("Будь ласка авторизуйтесь")) == 0 }
        click("Мої замовлення")
        shows("Будь ласка авторизуйтесь")
        click("Авторизуватись")
        shows("Забули пароль?")
    }

    @Test
    fun guestGetsAuthorizeDialogFromTicketSubItem() {
        skipAsGuest()
        shows("Будь ласка авторизуйтесь")
        compose.cancelSignInAsks()
        compose.waitUntil(5_000) { count(hasText("Будь ласка авторизуйтесь")) == 0 }
        click("Мої білети")
        shows("1. Тиражні лотереї")
        click("1. Тиражні лотереї")
        shows("Будь ласка авторизуйтесь")
        compose.waitForIdle()
        assert(count(hasText("Мої Білети")) == 0) // the tickets screen's title
    }

    @Test
    fun signedInHomeHasTicketsAndCart() {
        signIn()
        start()
        listOf("Головна", "Білети", "Кошик", "Результати", "Меню").forEach { shows(it) }
        assert(count(hasText("Реєстрація")) == 0)
    }

    @Test
    fun appLinkOpensItsScreen() {
        signIn()
        start("https://app.example/cart")
        shows("Кошик порожній")
        // home opens its drawer on entry; the screen the link names is left uncovered (the closed drawer's items stay in the tree, off screen)
        shows("Акції, турніри")
        compose.waitForIdle()
        compose.onAllNodes(hasText("Акції, турніри")).onFirst().assertIsNotDisplayed()
    }

    @Test
    fun registrationLinkConfirmsTheAccount() {
        runBlocking { provideAuthRepo(app).register("Іван", "Петренко", "+380671112233", "ivan@example.com", "secret12", "01.02.1990") }
        start(server.outbox.last().substringAfterLast(": ")) // the e-mailed ...?datatype=registration&login=…&check_hash=…
        shows("Готово!")
    }

    @Test
    fun unknownDomainOpensRedirectDialog() {
        signIn()
        start(extra = "https://elsewhere.example/promo")
        compose.waitUntil(10_000) { count(hasText("Зараз вас буде направлено на сайт", substring = true)) > 0 }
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
