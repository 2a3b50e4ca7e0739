package com.norrovo.app.shared.news

import androidx.activity.compose.setContent
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.core.ComposeLocals
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.startStub
import com.norrovo.app.shared.ui.lightTheme
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news graph lists the backend's news, newest first. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher()) // effects run on the main thread, as on a device
    private val server = startStub()

    @After
    fun stop() = server.shutdown()

    @Test
    fun newsListShowsTheNews() {
        openNewsList()
        compose.onNodeWithText("КЄНО: ставка ×10").assertExists()
    }

    @Test
    fun anArticleTheBackendLacksGoesBackToTheList() {
        val nav = openNewsList()
        compose.runOnUiThread { nav.navigate(NewsWebScreen(psevd = "no-such-news")) }
        compose.waitUntil(10_000) { nav.currentDestination?.hasRoute<NewsScreen>() == true } // not left on the loading screen
        compose.onNodeWithText("КЄНО: ставка ×10").assertExists()
    }

    /** Shows the news graph on the home navigation and waits for the list; returns that navigation. */
    private fun openNewsList(): NavHostController {
        TestHostActivity.register()
        lateinit var nav: NavHostController
        ActivityScenario.launch(TestHostActivity::class.java).onActivity {
            it.setContent {
                ComposeLocals(lightTheme(), false) {
                    nav = LocalHomeNavigation.current
                    NavHost(nav, startDestination = NewsGraph) { NewsGraph() }
                }
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Джекпот «Супер Лото» зростає")).fetchSemanticsNodes().isNotEmpty() }
        return nav
    }
}
