package ua.zenvazo.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.modules.provideNotificationRepo
import com.norrovo.app.shared.utils.getVersionName
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.scrollDown
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** The drawer's notifications, settings, about and support, and the PDF and web screens, from the launcher. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MenuJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private val server = StubServer().also { System.setProperty("app.baseUrl", it.start()) }
    private val app = RuntimeEnvironment.getApplication()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() { scenario?.close(); server.shutdown() }

    private fun exists(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()

    private val inDrawer = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

    /** Taps a drawer item below the first screenful (the drawer is open). */
    private fun lowerItem(text: String) {
        compose.shows("Мої замовлення")
        compose.scrollDown("Мої замовлення")
        compose.click(text)
    }

    @Test
    fun inboxShowsTheNewMessageOpensItAndDeletesIt() {
        scenario = startApp(signedIn = true)
        compose.waitUntil(10_000) { exists(hasText("Сповіщення") and hasText("1") and inDrawer) } // the new-count badge
        compose.click("Сповіщення")
        compose.shows("Вітаємо!")
        compose.click("Вітаємо!")
        compose.waitUntil(10_000) { exists(hasText("Вітаємо!")) && !exists(hasText("Вітаємо!") and hasClickAction()) } // the message's own screen
        compose.shows("Дякуємо, що граєте з нами")
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        val message = hasText("Вітаємо!") and hasClickAction()
        compose.waitUntil(10_000) { exists(message) }
        compose.onNode(message).performTouchInput { swipeLeft() }
        compose.mainClock.advanceTimeBy(1_000) // the message slides aside
        compose.onNode(hasClickAction() and hasAnyAncestor(message)).performClick() // the bin behind the message
        compose.shows("Ви впевнені що хочете видалити сповіщення?")
        compose.onAllNodes(hasText("Видалити") and hasClickAction()).onLast().performClick()
        compose.shows("У вас ще немає сповіщень")
        compose.waitUntil(10_000) { !exists(hasText("Сповіщення") and hasText("1") and inDrawer) }
    }

    @Test
    fun settingsChangeThemeNotificationsLanguageAndOfferTheUpdate() {
        val installed = app.getVersionName()
        val remoteApp = Firebase.database.getReference("app") // the stand-in's value, as the console holds it
        remoteApp.setValue(mapOf("version" to "0.145", "link" to "", "domain" to ClientConfig.UNL_DOMAIN))
        try {
            scenario = startApp(signedIn = true)
            compose.shows("Нова версія: 0.145 доступна")
            compose.click("Відмінити")
            lowerItem("Налаштування додатку")
            compose.shows("Тема додатку")
            compose.click("За замовчуванням")
            compose.click("Темна тема")
            compose.shows("Темна тема")

            val notifications = provideNotificationRepo(app).isNotificationEnabled()
            compose.onNode(hasText("Сповіщення") and hasClickAction() and !inDrawer).performClick()
            compose.waitUntil(5_000) { provideNotificationRepo(app).isNotificationEnabled() != notifications }

            compose.click("Мова")
            compose.shows("Українська")
            compose.click("Українська")
            scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            compose.shows("Тема додатку")
            compose.shows("Українська")

            compose.shows("УНЛ 0.144")
            compose.click("Перевірити оновлення")
            compose.shows("Доступна нова версія додатку")
            compose.shows("Встановити")
        } finally {
            remoteApp.setValue(mapOf("version" to installed, "link" to "", "domain" to ClientConfig.UNL_DOMAIN))
            shadowOf(Looper.getMainLooper()).idle()
            remoteApp.setValue(null)
        }
    }

    @Test
    fun aboutShowsTheCompanyAndSupportOpensItsContacts() {
        val pm = shadowOf(app.packageManager) // a device's phone, mail and Telegram apps
        listOf(Intent.ACTION_DIAL to "tel", Intent.ACTION_SENDTO to "mailto", Intent.ACTION_VIEW to "tg").forEach { (action, scheme) ->
            val component = ComponentName("device.$scheme", "device.$scheme.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
        }
        scenario = startApp(signedIn = true)
        lowerItem("Про УНЛ")
        compose.shows("Про компанію")
        compose.shows("національний оператор лотерей")
        compose.click("Меню")
        compose.shows("Версія додатку 0.144")
        lowerItem("Підтримка")
        compose.shows("Онлайн підтримка")
        compose.shows("вул. Прикладна, 1")
        val started = shadowOf(app)
        compose.click("0 800 000 000")
        assertEquals("tel:0 800 000 000", started.nextStartedActivity.data.toString().replace("%20", " "))
        compose.click("support@company.example")
        assertEquals("support@company.example", started.nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        compose.click("@example_support_bot")
        assertEquals("tg://resolve?domain=example_support_bot", started.nextStartedActivity.dataString)
    }

    @Test
    fun registerFormOpensTheTermsPdf() {
        scenario = startApp(signedIn = false)
        compose.intro()
        compose.click("Реєстрація")
        compose.shows("Я ознайомлений")
        compose.scrollDown("Я ознайомлений")
        compose.onNode(hasText("Я ознайомлений", substring = true)).performFirstLinkClick() // "Правил користування"
        compose.shows("PDF-документ")
        compose.shows("https://app.example/docs/terms_of_usage.pdf")
    }

    @Test
    fun linkToAnotherSiteOpensTheWebScreen() {
        scenario = startApp(signedIn = true, link = "https://elsewhere.example/promo")
        compose.shows("Зараз вас буде направлено на сайт")
        compose.onAllNodes((hasText("ОК") or hasText("OK")) and hasClickAction()).onLast().performClick()
        var url: String? = null
        fun find(view: View) {
            if (view is WebView) url = shadowOf(view).lastLoadedUrl
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
        }
        compose.waitUntil(10_000) { scenario!!.onActivity { find(it.window.decorView) }; url != null }
        assertEquals("https://elsewhere.example/promo", url)
    }
}
