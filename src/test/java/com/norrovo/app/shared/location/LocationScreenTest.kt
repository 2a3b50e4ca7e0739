package com.norrovo.app.shared.location

import androidx.compose.ui.test.hasText
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import com.norrovo.app.shared.core.ComposeLocals
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.startStub
import com.norrovo.app.shared.ui.lightTheme
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Points of sale from LocationGraph: pick a region and a city, find, read the points in the table (the map stands in as a note here). */
@RunWith(RobolectricTestRunner::class)
class LocationScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startStub()

    @After
    fun stop() = server.shutdown()

    @Test
    fun pointsOfACityAreFoundAndListed() {
        TestHostActivity.register()
        ActivityScenario.launch(TestHostActivity::class.java).onActivity {
            it.setContent {
                ComposeLocals(lightTheme(), false) {
                    NavHost(LocalHomeNavigation.current, startDestination = LocationGraph) { LocationGraph() }
                }
            }
        }
        compose.onNodeWithText("Область").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Київська")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Київська").performClick()
        compose.onNodeWithText("Місто").performClick()
        compose.onNodeWithText("Бровари").performClick()
        compose.onNodeWithText("Знайти").performClick()

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Список")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Список").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Відділення пошти №3")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("вул. Київська, 155").assertExists()
    }
}
