package ua.zenvazo.lottery

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.TestHostActivity
import com.norrovo.app.shared.core.ComposeLocals
import com.norrovo.app.shared.lottery.LotteryViewModelImpl
import com.norrovo.app.shared.modules.provideLotteryRepo
import com.norrovo.app.shared.startStub
import com.norrovo.app.shared.ui.lightTheme
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lottery page's draw-lottery block: one jackpot banner per game, loaded through the app's view model. */
@RunWith(RobolectricTestRunner::class)
class LotteryLayoutTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = startStub()

    @After
    fun stop() = server.shutdown()

    @Test
    fun everyGameGetsItsJackpotBanner() {
        TestHostActivity.register()
        ActivityScenario.launch(TestHostActivity::class.java).onActivity {
            val lotteryViewModel = LotteryViewModelImpl(SavedStateHandle(), provideLotteryRepo())
            lotteryViewModel.refresh()
            it.setContent { ComposeLocals(lightTheme(), false) { LotteryLayout(lotteryViewModel) } }
        }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Джекпот")).fetchSemanticsNodes().size == 5 }
        compose.waitUntil(1_000) { compose.onAllNodes(hasText("Придбати білет")).fetchSemanticsNodes().size == 5 }
    }
}
