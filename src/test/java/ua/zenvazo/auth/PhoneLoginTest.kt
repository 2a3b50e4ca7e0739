package ua.zenvazo.auth

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** Login by phone from the launcher: intro, the phone tab, the SMS code, home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    /** From the intro to the code screen for the demo user's phone; returns the code the stand-in sent. */
    private fun requestCode(): String {
        scenario = startApp(signedIn = false)
        compose.intro()
        compose.click("Увійти")
        compose.shows("Номер телефону")
        compose.click("Номер телефону")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Відправити код")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501234567")
        compose.click("Відправити код")
        compose.shows("Будь ласка, введіть код з SMS")
        return server.outbox.last().substringAfterLast(": ")
    }

    private fun enterCode(code: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(code)
        compose.onAllNodes(hasText("Увійти") and hasClickAction())[0].performClick()
    }

    @Test
    fun codeFromTheSmsSignsIn() {
        enterCode(requestCode())
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Кошик")).fetchSemanticsNodes().isNotEmpty() } // the signed-in home
    }

    @Test
    fun wrongCodeIsRefused() {
        requestCode()
        enterCode("00000")
        compose.shows("Невірний код")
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
