package ua.zenvazo.auth.google

import android.accounts.Account
import android.accounts.AccountManager
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.credentials.exceptions.NoCredentialException
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoUserLoaded
import ua.zenvazo.intro
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.StubServer

/** Google sign-in from the login form: Credential Manager asks the device's provider for the Google account's ID token. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GoogleSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private var scenario: ActivityScenario<MainActivity>? = null
    /** What the app logs with an exception (GoogleAuthManager logs the one Credential Manager answers with). */
    private val logged = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    private val log = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) logged += t }
    }

    @Before
    fun listen() = Timber.plant(log)

    @After
    fun close() {
        scenario?.close()
        Timber.uproot(log)
    }

    /** Intro → "Увійти" → the button under "Увійти за допомогою:". */
    private fun tapGoogle() {
        scenario = startApp(signedIn = false)
        compose.intro()
        compose.click("Увійти")
        compose.shows("Забули пароль?")
        compose.waitForIdle() // the login form has come in: its Google button is laid out in place
        // the Google button under "Увійти за допомогою:" (the intro shows that row too) is the form's lowest control
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().withIndex().maxBy { it.value.boundsInRoot.top }.index].performClick()
    }

    @Test
    fun googleAccountOnTheDeviceSignsIn() {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(Account(DEMO_EMAIL, "com.google"))
        tapGoogle()
        compose.demoUserLoaded() // home's drawer: the backend's user for that e-mail
        compose.shows("Олена", 1_000)
    }

    @Test
    fun noGoogleAccountStaysOnTheLoginForm() {
        tapGoogle()
        compose.waitUntil(10_000) { logged.any { it is NoCredentialException } }
        compose.waitForIdle()
        compose.onNode(hasText("Забули пароль?")).assertExists()
        compose.onNode(hasText("Головна")).assertDoesNotExist()
    }

    companion object {
        private val server = StubServer()
        init { System.setProperty("app.baseUrl", server.start()) }
        @JvmStatic @AfterClass fun stopServer() = server.shutdown()
    }
}
