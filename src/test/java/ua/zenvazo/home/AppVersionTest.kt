package ua.zenvazo.home

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.test.core.app.ActivityScenario
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.norrovo.app.shared.modules.provideAppManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ua.zenvazo.stubserver.StubServer

/** The published version reaches the app through the Realtime Database node "app"; the installed one is 0.144. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppVersionTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val node = Firebase.database.getReference("app")

    private fun publish(version: String) =
        node.setValue(mapOf("link" to "https://app.example/app.apk", "version" to version, "domain" to "https://app.example"))

    /** The app keeps what it last heard for the process: it hears the installed version again, then the node is cleared. */
    @After
    fun close() {
        publish("0.144")
        shadowOf(Looper.getMainLooper()).idle()
        node.setValue(null)
        scenario?.close()
    }

    @Test
    fun updateDialogShowsOnlyForANewerVersion() {
        publish("0.144")
        scenario = startApp(signedIn = true)
        compose.shows("Головна")
        compose.waitForIdle()
        assertEquals(0, compose.onAllNodes(hasText("Нова версія", substring = true)).fetchSemanticsNodes().size)
        drawerItem().assertIsDisplayed() // a plain start opens the drawer

        publish("0.145")
        compose.shows("Нова версія: 0.145 доступна")
        compose.click("Встановити")
        compose.shows("Доступна нова версія додатку")
        compose.waitForIdle()
        drawerItem().assertIsNotDisplayed() // the update screen is left uncovered
    }

    @Test
    fun malformedHttpLinkOpensNoBrowser() {
        node.setValue(mapOf("link" to "http://not a url", "version" to "0.144", "domain" to "https://app.example"))
        scenario = startApp(signedIn = true)
        compose.shows("Головна")
        var link: String? = null
        var opened: Boolean? = null
        scenario!!.onActivity {
            link = provideAppManager(it).latestApp.value.link
            opened = provideAppManager(it).updateAppFromBrowser(it)
        }
        assertEquals("http://not a url", link)
        assertEquals(false, opened)
    }

    /** An item of home's drawer: under a closed drawer it stays in the tree, off screen. */
    private fun drawerItem() = compose.onAllNodes(hasText("Акції, турніри")).onFirst()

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
