package com.norrovo.app.shared.results

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.core.ComposeLocals
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.startStub
import com.norrovo.app.shared.ui.lightTheme
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The results graph: the overview of the last draws, then a game's draw with its winners table. */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startStub()

    @After
    fun stop() = server.shutdown()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theLastDrawOpensWithItsWinnersByCategory() {
        val draw = server.holdDraw("superloto", listOf(1, 2, 3, 4, 5, 6))
        TestHostActivity.register()
        ActivityScenario.launch(TestHostActivity::class.java).onActivity {
            it.setContent {
                ComposeLocals(lightTheme(), false) {
                    NavHost(LocalHomeNavigation.current, startDestination = ResultGraph) { ResultGraph() }
                }
            }
        }
        waitFor("Розіграш №$draw")
        compose.onNodeWithText("Розіграш №$draw").performClick()

        waitFor("Статистика виграшів")
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Статистика виграшів"))).performScrollToNode(hasText("6 з 6"))
        compose.onNodeWithText("6 з 6").assertExists()
    }
}
