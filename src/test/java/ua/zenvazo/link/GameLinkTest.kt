package ua.zenvazo.link

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoUserLoaded
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.webUrl
import ua.zenvazo.stubserver.StubServer
import java.util.concurrent.CountDownLatch

/** App links to a game's page, opened from the launcher by the signed-in demo user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GameLinkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private var games: CountDownLatch? = null

    @After
    fun close() {
        games?.countDown()
        scenario?.close()
    }

    @Test
    fun gameLinkOpensThatGamesPage() {
        scenario = startApp(signedIn = true, link = "https://app.example/maxima")
        compose.shows("Як грати в Лото Максима")
    }

    @Test
    fun gamesLinkOpensTheGameWhenTheLotteriesArriveLater() {
        games = server.hold("games")
        scenario = startApp(signedIn = true, link = "https://app.example/games/superloto")
        compose.shows("Назад") // the game page's bar, before the games have come
        games!!.countDown()
        compose.shows("Як грати в Супер Лото")
    }

    @Test
    fun blitzLinkToAnUnlistedGameOpensItsFrame() {
        scenario = startApp(signedIn = true)
        compose.demoUserLoaded() // the frame's address takes the profile's blitz token
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/blitz/999"))
        scenario!!.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
        compose.waitUntil(10_000) { "&gameId=999&" in scenario!!.webUrl().orEmpty() }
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
