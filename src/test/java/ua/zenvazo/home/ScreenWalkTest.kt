package ua.zenvazo.home

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.toSize
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.modules.provideSharedPreferences
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.zenvazo.core.AppMode
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/**
 * A phone of 360 x 740 dp, drawn natively: from the first screen each way in is followed by touch, and on each screen
 * reached every control and text must have a size and lie on the screen (or in a list that scrolls, or in the closed
 * drawer); a touch that doesn't reach its control leaves the next screen unshown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun leave() {
        scenario.close()
        AppMode.removeGuest()
        provideSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit()
    }

    @Test
    fun eachWayInFromTheStartIsReachedByTouch() {
        scenario = startApp(signedIn = false)
        compose.intro()
        check("intro")
        touch("Реєстрація", opens = "Ви вже зареєстровані?")
        touch("Назад", opens = "Пропустити")
        touch("Пропустити", opens = "Головна")
        compose.shows("Будь ласка авторизуйтесь") // the guest's refreshes ask to sign in
        check("sign-in ask")
        touch("Авторизуватись", opens = "Забули пароль?")
        // a returning user with a session starts on home, which opens with its drawer out
        scenario.close()
        scenario = startApp(signedIn = true)
        compose.shows("Вийти")
        check("drawer")
        touch("Білети", opens = "Мої Білети")
        touch("Кошик", opens = "Кошик порожній")
        touch("Результати", opens = "Розіграш №")
        for ((item, shown) in listOf("Сповіщення" to "Вітаємо!", "Мої замовлення" to "У вас ще немає замовлень",
            "Улюблені комбінації" to "У вас ще немає улюблених комбінацій", "Перевірка білетів" to "Сканувати",
            "Новини" to "Джекпот «Супер Лото» зростає")) {
            touch("Меню", opens = item)
            touch(item, opens = shown)
        }
    }

    /** Touches the shown control holding [text] at its centre, as a finger does, then waits for [opens] and checks that screen. */
    private fun touch(text: String, opens: String) {
        val node = shown(text)
        compose.onNode(SemanticsMatcher("is node ${node.id}") { it.id == node.id }).performTouchInput { click() }
        compose.mainClock.advanceTimeBy(1_000)
        compose.shows(opens)
        check("$text -> $opens")
    }

    /** The node showing [text] that lies whole on the screen: the one a finger can touch. */
    private fun shown(text: String): SemanticsNode {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().any { whole(it) } }
        return compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first { whole(it) }
    }

    private fun whole(node: SemanticsNode) = !node.boundsInRoot.isEmpty && node.boundsInRoot == unclipped(node) && node.boundsInRoot.inside(screen())

    private fun screen() = compose.onAllNodes(isRoot()).fetchSemanticsNodes().first().boundsInRoot

    private fun unclipped(node: SemanticsNode) = Rect(node.positionInRoot, node.size.toSize())

    private fun Rect.inside(outer: Rect) = left >= outer.left && top >= outer.top && right <= outer.right && bottom <= outer.bottom

    /** Every control and text of the screen has a size and lies on it, unless a scrolling list or the closed drawer holds it. */
    private fun check(screen: String) {
        compose.waitForIdle()
        val screen = screen()
        val faults = mutableListOf<String>()
        fun walk(node: SemanticsNode, held: Boolean) {
            val config = node.config
            val label = config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString { it.text }.orEmpty()
            val control = SemanticsActions.OnClick in config || label.isNotBlank()
            if (control && !held) {
                if (node.size.width == 0 || node.size.height == 0) faults += "$label: 0 px"
                else if (!unclipped(node).inside(screen)) faults += "$label: off the screen at ${unclipped(node)}"
                else if (cut(node)) faults += "$label: cut off"
            }
            val holds = held || SemanticsActions.ScrollBy in config || SemanticsProperties.PaneTitle in config
            node.children.forEach { walk(it, holds) }
        }
        compose.onAllNodes(isRoot()).fetchSemanticsNodes().forEach { walk(it, false) }
        assertTrue("$screen: " + faults.joinToString("; "), faults.isEmpty())
    }

    /** The text's lines don't fit the room its place leaves it: a part of it isn't drawn. */
    private fun cut(node: SemanticsNode): Boolean {
        val layouts = mutableListOf<TextLayoutResult>()
        node.config.getOrElseNullable(SemanticsActions.GetTextLayoutResult) { null }?.action?.invoke(layouts)
        return layouts.any { it.didOverflowHeight && !it.multiParagraph.didExceedMaxLines }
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
