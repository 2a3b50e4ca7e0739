package ua.zenvazo.user

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import kotlinx.coroutines.test.StandardTestDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoUserLoaded
import ua.zenvazo.intro
import ua.zenvazo.scrollDown
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.StubServer

/** The profile's jobs from the launcher as the demo user: edit, password, phone, identity verification, deletion. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProfileJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher()) // collectResult navigates as on a device
    private val server = StubServer().also { System.setProperty("app.baseUrl", it.start()) } // each test changes the account
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() { scenario?.close(); server.shutdown() }

    private fun openProfile() {
        scenario?.close()
        scenario = startApp(signedIn = true)
        compose.demoUserLoaded() // the form shows the profile that it opens with
        compose.shows("Профіль")
        compose.click("Профіль")
        compose.shows("Персональні дані")
    }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    private fun type(text: String, value: String) = compose.onNode(hasSetTextAction() and hasText(text)).performTextReplacement(value)

    private fun tap(text: String) = compose.onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()

    /** Taps the image button (it has no text) on the row of [text]. */
    private fun editIconBeside(text: String) {
        val row = compose.onNode(hasText(text)).fetchSemanticsNode().boundsInRoot
        val icon = hasClickAction() and SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
        val index = compose.onAllNodes(icon).fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }
        compose.onAllNodes(icon)[index].performClick()
    }

    /** From the intro the app returns to, the login form with the demo e-mail and [password]. */
    private fun signIn(password: String) {
        compose.intro()
        compose.click("Увійти")
        compose.shows("Забули пароль?")
        fields()[0].performTextReplacement(DEMO_EMAIL)
        fields()[1].performTextReplacement(password)
        tap("Увійти")
    }

    private fun code() = server.outbox.last().substringAfterLast(": ")

    @Test
    fun editedNameAndPatronymicAreShownAfterReopening() {
        openProfile()
        type("Олена", "Олена1")
        compose.shows("Невірне ім'я")
        type("Олена1", "Оксана")
        type("По батькові", "Петрівна")
        compose.scrollDown("Персональні дані")
        tap("Зберегти")
        compose.shows("Дані успішно збережено")
        openProfile()
        compose.shows("Оксана")
        compose.shows("Петрівна")
    }

    @Test
    fun changedPasswordSignsIn() {
        openProfile()
        compose.scrollDown("Персональні дані")
        compose.click("Змінити пароль")
        compose.shows("Старий пароль")
        listOf("wrong-one", "secret99", "secret99").forEachIndexed { i, text -> fields()[i].performTextReplacement(text) }
        tap("Змінити пароль")
        compose.shows("Перевірте правильність введених даних.") // the screen's dialog for the backend's refusal
        compose.onAllNodes((hasText("OK") or hasText("ОК")) and hasClickAction()).onLast().performClick()
        fields()[0].performTextReplacement("demo12345")
        tap("Змінити пароль")
        compose.shows("Персональні дані")
        compose.click("Меню")
        compose.scrollDown("Мої замовлення")
        compose.click("Вийти")
        tap("Вийти")
        signIn("secret99")
        compose.shows("Головна")
    }

    @Test
    fun changedPhoneIsConfirmedByTheEmailedCodeThenBySms() {
        openProfile()
        editIconBeside("+380 50 123 45 67")
        compose.shows("Зміна номеру телефону")
        compose.onNode(hasSetTextAction()).performTextReplacement("931234567")
        tap("Продовжити")
        compose.shows("на e-mail $DEMO_EMAIL")
        assertTrue(server.outbox.last(), server.outbox.last().startsWith("$DEMO_EMAIL: "))
        compose.onNode(hasSetTextAction()).performTextReplacement(code())
        tap("Підтвердити")
        compose.shows("+380 93 123 45 67")

        openProfile() // the backend holds the new number unconfirmed
        compose.onNode(hasText("Ваш номер телефону не підтверджено. Підтвердити")).performFirstLinkClick()
        compose.shows("SMS з кодом відправлено на номер")
        assertTrue(server.outbox.last(), server.outbox.last().startsWith("+380931234567: "))
        compose.onNode(hasSetTextAction()).performTextReplacement(code())
        tap("Підтвердити")
        compose.shows("Персональні дані")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ваш номер телефону не підтверджено. Підтвердити")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the QR code
    fun identityVerificationGivesTheLinkAsQrAndOpensIt() {
        openProfile()
        compose.scrollDown("Персональні дані")
        compose.click("Верифікувати аккаунт")
        compose.shows("Виберіть документ")
        compose.click("Виберіть документ")
        compose.click("Внутрішній паспорт")
        compose.shows("Верифікація")
        compose.scrollDown("Передати для верифікації з Дії")
        lateinit var screen: Bitmap
        scenario!!.onActivity { val root = it.window.decorView
            screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { b -> root.draw(Canvas(b)) } }
        val pixels = IntArray(screen.width * screen.height).also { screen.getPixels(it, 0, screen.width, 0, 0, screen.width, screen.height) }
        val link = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(screen.width, screen.height, pixels)))).text
        assertTrue(link, link.endsWith("diia?document=internal-passport"))

        compose.click("Верифікація")
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "ua.gov.diia.app", opened.action to opened.`package`)
        assertEquals(link, opened.dataString)
        val page = OkHttpClient().newCall(Request.Builder().url(link).build()).execute().body!!.string()
        assertTrue(page, page.contains("Сторінка-замінник сервісу верифікації (internal-passport)"))
    }

    @Test
    fun deletedAccountCannotSignInAgain() {
        openProfile()
        compose.scrollDown("Персональні дані")
        compose.click("Видалити аккаунт")
        compose.shows("Ви впевнені?")
        tap("Видалити аккаунт")
        signIn("demo12345")
        compose.shows("Такий e-mail не зареєстровано.")
    }
}
