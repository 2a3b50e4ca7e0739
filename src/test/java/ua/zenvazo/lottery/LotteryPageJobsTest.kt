package ua.zenvazo.lottery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import coil3.SingletonImageLoader
import com.google.firebase.Firebase
import com.google.firebase.database.database
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.utils.getVersionName
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoUserLoaded
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.webUrl
import ua.zenvazo.stubserver.StubServer

/**
 * Jobs started from the signed-in lottery page: playing a blitz game on the stand-in frame, a blitz game's heart and the
 * blitz filter, "Випадково" and the favourite swipe on a game's combination, the banners. A common phone size: the
 * blitz filter's "Застосувати" lies below a 360×640 screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LotteryPageJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val domain = ClientConfig.UNL_DOMAIN
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun leave() {
        scenario?.close()
        // the banner test points the app's domain at the stand-in; later classes start with the code's own
        Firebase.database.getReference("app").setValue(null)
        ClientConfig.UNL_DOMAIN = domain
    }

    @Test
    fun blitzCardPlaysDemoThenForMoneyOnTheFrame() {
        home()
        tapCard("100 000 ₴") // Золота скриня, game 1
        compose.click("Демо")
        compose.shows("Грати на гроші")
        val frame = root + "frame/commonLaunchGame?"
        compose.waitUntil(5_000) { scenario!!.webUrl()?.startsWith(frame) == true }
        assertTrue(scenario!!.webUrl(), "&gameId=1&gameMode=D&" in scenario!!.webUrl()!!)
        compose.click("Грати на гроші")
        compose.waitUntil(5_000) { "&gameId=1&gameMode=M&" in scenario!!.webUrl().orEmpty() }
        assertTrue(scenario!!.webUrl(), scenario!!.webUrl()!!.startsWith(frame))
    }

    @Test
    fun blitzHeartAddsAGameToFavouritesAndTakesItOut() {
        home()
        tapCard("50 000 ₴") // Козацький скарб, game 2
        heart().performClick()
        compose.waitUntil(5_000) { 2L in favouriteGames() }
        heartUntil(false) // the page card's heart again: off, then on
        heartUntil(true)
        gamesOfType()
        filter()
        compose.click("Обрані")
        compose.click("Застосувати")
        compose.waitUntil(5_000) { !showsCard("20 000 ₴") }
        assertTrue(showsCard("50 000 ₴") && showsCard("100 000 ₴")) // game 1 is the demo user's favourite already
        tapCard("50 000 ₴")
        heart().performClick()
        compose.waitUntil(5_000) { 2L !in favouriteGames() }
        heartUntil(true) // the same card's heart again: it is off now, so back in, and then out
        heartUntil(false)
        repeat(3) { // pulled down to refresh, again if the list was still settling and only scrolled
            if (showsCard("50 000 ₴")) compose.onNode(hasScrollAction() and hasAnyDescendant(scratchCardMatcher("100 000 ₴"))).performTouchInput { swipeDown() }
            runCatching { compose.waitUntil(5_000) { !showsCard("50 000 ₴") } }
        }
        assertTrue(!showsCard("50 000 ₴") && showsCard("100 000 ₴"))
    }

    @Test
    fun blitzFilterFindsAGameByName() {
        home()
        gamesOfType()
        filter()
        compose.onNode(hasSetTextAction()).performTextInput("скарб")
        compose.click("Застосувати")
        compose.waitUntil(5_000) { !showsCard("100 000 ₴") }
        assertTrue(showsCard("50 000 ₴") && !showsCard("20 000 ₴"))
    }

    @Test
    fun randomCombinationGoesToFavouritesAndLeaves() {
        home()
        tapUntil({ count("Обрати числа") > 0 }) { compose.onAllNodes(hasText("Придбати білет"))[0].performClick() } // Супер Лото: 6 of 1..52
        compose.click("Обрати числа")
        val first = random()
        swipeFavourite()
        compose.shows("Комбінація додана до улюблених")
        swipeFavourite()
        compose.shows("Комбінацію видалено з улюблених")
        compose.waitUntil(10_000) { count("Комбінація додана до улюблених") == 0 }
        val second = random()
        swipeFavourite()
        compose.shows("Комбінація додана до улюблених")

        favourites()
        compose.shows("1 Улюблена комбінація")
        compose.waitUntil(5_000) { compose.onAllNodes(holds(second)).fetchSemanticsNodes().isNotEmpty() }
        if (first.toSet() != second.toSet()) assertTrue(compose.onAllNodes(holds(first)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bannerShowsItsPictureAndOpensItsLink() {
        // the app's domain as the app hears of it (Realtime Database node "app"), under which banner pictures lie:
        // this machine. Pictures are decoded (and cached) only with Robolectric's native graphics.
        val app = RuntimeEnvironment.getApplication()
        Firebase.database.getReference("app").setValue(mapOf("link" to "", "version" to app.getVersionName(), "domain" to root.removeSuffix("/")))
        home()
        compose.waitUntil(10_000) {
            SingletonImageLoader.get(app).memoryCache?.keys.orEmpty().any { it.key == root + "media/banners/superloto.png" }
        }
        compose.onAllNodes(hasClickAction() and hasParent(horizontalList) and noText)[0].performClick()
        compose.shows("Підтвердження")
        compose.onNode(hasText("ОК") and hasClickAction()).performClick() // the dialog's; the drawer's logo reads "ОК" too
        compose.waitUntil(5_000) { scenario!!.webUrl() == "https://lottery.example/superloto" }
    }

    // ---- what a user does on these screens ----------------------------------------------------------------------

    private val horizontalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    private val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }

    /** Signed in, on the lottery page; the home opens with its drawer out, which "Головна" closes. */
    private fun home() {
        scenario = startApp(signedIn = true)
        compose.shows("Вийти")
        compose.demoUserLoaded() // the blitz frames and favourites are the profile's
        compose.click("Головна")
        compose.waitUntil(5_000) { drawer().right <= 0f }
    }

    /** Taps until [done]: the page is still loading (and recomposing) when it first shows. */
    private fun tapUntil(done: () -> Boolean, tap: () -> Unit) = compose.waitUntil(10_000) {
        runCatching(tap)
        runCatching { compose.waitUntil(1_000, done) }.isSuccess
    }

    private fun drawer() = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)).fetchSemanticsNode().boundsInRoot

    private fun scratchCardMatcher(prize: String) = hasText("Головний приз") and hasText(prize, substring = true)

    private fun scratchCard(prize: String) = compose.onAllNodes(hasScrollAction())[0].performScrollToNode(scratchCardMatcher(prize))
        .let { compose.onNode(scratchCardMatcher(prize)) }

    /** Taps a scratch card (near its foot: "Грати" lies at its middle once tapped) until it shows "Грати" and "Демо". */
    private fun tapCard(prize: String) = tapUntil({ count("Демо") > 0 }) {
        scratchCard(prize).performTouchInput { click(Offset(centerX, bottom - 16f)) }
    }

    private fun showsCard(prize: String) = compose.onAllNodes(scratchCardMatcher(prize)).fetchSemanticsNodes().isNotEmpty()

    /** The heart on the tapped (blurred) card: a button beside the cards, with no text; [settled]: once the last tap's answer is shown (no spinner). */
    private fun heart(settled: Boolean = false): SemanticsNodeInteraction {
        if (settled) compose.waitUntil(5_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty() }
        return compose.onNode(hasClickAction() and noText and hasAnySibling(hasText("Головний приз")))
    }

    /** Taps game 2's settled heart until the stand-in holds it as [favourite]; a tap the card has not caught up with yet repeats the last request. */
    private fun heartUntil(favourite: Boolean) = compose.waitUntil(15_000) {
        (2L in favouriteGames()) == favourite || run {
            scratchCard("50 000 ₴") // back in view: the page's draws above it may have loaded and pushed it down
            heart(settled = true).performClick()
            runCatching { compose.waitUntil(3_000) { (2L in favouriteGames()) == favourite } }.isSuccess
        }
    }

    /** "Всі" beside the scratch games' title (the first section's): the list of that type, with its filter icon. */
    private fun gamesOfType() {
        scratchCard("20 000 ₴")
        tapUntil({ compose.onAllNodes(filterIcon).fetchSemanticsNodes().isNotEmpty() && showsCard("20 000 ₴") }) {
            compose.onAllNodes(hasText("Всі") and hasAnySibling(hasText("Скретч-лотереї")))[0].performClick()
        }
    }

    private val filterIcon = hasClickAction() and noText and hasAnySibling(hasText("Скретч-лотереї"))

    private fun filter() {
        compose.onNode(filterIcon).performClick()
        compose.shows("Застосувати")
    }

    /** "Випадково": the combination gets its 6 numbers of 1..52 (and its price). */
    private fun random(): List<Int> {
        compose.shows("Випадково")
        val before = combination()
        compose.click("Випадково")
        compose.waitUntil(5_000) { combination().let { it != before && "20,00 ₴" in it } }
        val balls = combination().drop(1).dropLast(1).map { it.toInt() }
        assertEquals(balls.toString(), 6, balls.toSet().size)
        assertTrue(balls.toString(), balls.all { it in 1..52 })
        return balls
    }

    private fun count(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size

    /** A node showing all of [balls]: a combination row. */
    private fun holds(balls: List<Int>) = SemanticsMatcher("shows $balls") { node ->
        val texts = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
        balls.all { "$it" in texts }
    }

    private fun combination() = compose.onNode(hasClickAction() and hasText("1.", substring = true)).fetchSemanticsNode()
        .config[SemanticsProperties.Text].map { it.text }

    /** Swipes the combination aside and taps the first of its options, the heart. */
    private fun swipeFavourite() {
        compose.onNode(hasClickAction() and hasText("1.", substring = true)).performTouchInput { swipeLeft() }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText("1.", substring = true))))[0].performClick()
    }

    /** Back to the lottery page (the drawer comes out) and its "Улюблені комбінації". */
    private fun favourites() {
        compose.click("Назад")
        compose.shows("Обрати числа")
        compose.click("Назад")
        compose.waitUntil(5_000) { drawer().left >= 0f }
        compose.click("Улюблені комбінації")
    }

    private fun favouriteGames() = synchronized(server.world) { server.world.accounts.first().blitzFavourites.toList() }

    companion object {
        private val server = StubServer()
        private val root: String

        init {
            val url = server.start()
            root = url.removeSuffix("api/")
            System.setProperty("app.baseUrl", url)
            System.setProperty("app.blitzFrameUrl", root + "frame/commonLaunchGame")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
