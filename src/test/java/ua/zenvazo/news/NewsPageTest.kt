package ua.zenvazo.news

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.zenvazo.bottomBarTop
import ua.zenvazo.cancelSignInAsks
import ua.zenvazo.click
import ua.zenvazo.core.AppMode
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** A news item's page, opened by a guest from the home page's news block. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsPageTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
        AppMode.removeGuest()
    }

    private fun View.webView(): WebView? = this as? WebView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    @Test
    fun guestOpensANewsItemWithItsContent() {
        scenario = startApp(signedIn = false)
        compose.intro()
        compose.click("Пропустити")
        compose.shows("Будь ласка авторизуйтесь") // the guest's home refreshes (balance, cart) ask to sign in
        compose.cancelSignInAsks()
        compose.click("Головна") // closes the menu the home opens with
        compose.mainClock.advanceTimeBy(1_000) // Головна also takes a double tap: its tap counts once that time is up
        val news = hasText("Джекпот «Супер Лото» зростає")
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(news)
        compose.shows("Джекпот «Супер Лото» зростає")
        var page: WebView? = null
        // The page's list may hold an unplaced copy of the news row (no size) that the scroll aimed at: swipe on until
        // the row shows above the bottom bar. A guest refresh answered later (my tickets) brings the sign-in ask back
        // over the page, and it takes the tap: cancel it and tap again.
        compose.waitUntil(20_000) {
            compose.cancelSignInAsks()
            val barTop = compose.bottomBarTop()
            val shown = compose.onAllNodes(news).fetchSemanticsNodes()
                .indexOfFirst { it.boundsInRoot.height > 0f && it.boundsInRoot.center.y < barTop }
            if (shown < 0) compose.onAllNodes(hasScrollToNodeAction())[0].performTouchInput { swipeUp() }
            else compose.onAllNodes(news)[shown].performClick()
            shown >= 0 && runCatching {
                compose.waitUntil(3_000) {
                    scenario!!.onActivity { page = it.window.decorView.webView() }
                    page?.let { shadowOf(it).lastLoadedUrl } == "file:///android_asset/NewsPage.html"
                }
            }.isSuccess
        }
        shadowOf(page).webViewClient.onPageFinished(page, "file:///android_asset/NewsPage.html") // loaded: the app fills it in
        assertEquals("updateContent('Джекпот «Супер Лото» зростає', '${server.world.data.news[0]["create_date"]}', " +
            "'<p>Джекпот зростає з кожним тиражем, доки його не виграють. Встигніть придбати квиток.</p>');",
            shadowOf(page).lastEvaluatedJavascript)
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
