package ua.zenvazo.promo

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.demoPost
import ua.zenvazo.demoUserLoaded
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.StubServer

/** The custom promotion's paper-ticket registration, opened from its home banner by the signed-in demo user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomPromoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() {
        scenario?.close()
    }

    private val horizontalList = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
    /** The form's list: the vertical lazy list that isn't the menu's. */
    private val form get() = compose.onNode(hasScrollToNodeAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        and !hasAnyDescendant(hasText("Вийти")))

    private fun openRegistration() {
        scenario = startApp(signedIn = true)
        compose.waitUntil(10_000) { compose.onAllNodes(horizontalList).fetchSemanticsNodes().isNotEmpty() }
        compose.demoUserLoaded() // the form is filled in from the profile that the screen opens with
        compose.waitForIdle()
        compose.click("Головна") // closes the menu the home opens with
        compose.mainClock.advanceTimeBy(1_000) // Головна also takes a double tap: its tap counts once that time is up
        val banners = compose.onAllNodes(horizontalList)[0]
        banners.performScrollToIndex(1) // the custom promotion's banner
        val width = banners.fetchSemanticsNode().boundsInRoot.width
        banners.onChildren().filter(SemanticsMatcher("in view") { it.boundsInRoot.width > width / 2 }).onFirst().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Гра")).fetchSemanticsNodes().isNotEmpty() } // its games
    }

    private fun register(ticket: String) {
        form.performScrollToNode(hasContentDescription("Гра"))
        compose.onAllNodes(hasContentDescription("Гра"))[0].performClick() // the first of the promotion's games: 101
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput(ticket) // the tap moved on to the ticket's number
        form.performScrollToNode(hasText("Зареєструвати"))
        compose.click("Зареєструвати")
    }

    @Test
    fun aTicketIsRegistered() {
        openRegistration()
        form.performScrollToNode(hasText("Номер білета"))
        compose.onNode(hasSetTextAction() and hasText("Номер білета")).performClick()
        compose.onNode(hasSetTextAction() and isFocused()).performTextInput("101000000005") // no game chosen yet
        form.performScrollToNode(hasText("Зареєструвати"))
        compose.onNode(hasText("Зареєструвати")).assert(!hasClickAction()) // so the button is off
        register("") // the game; the number stays. The demo user's phone, e-mail and name are filled in
        compose.shows("Ваш номер білета 101101000000005 успішно зареєстровано")
    }

    @Test
    fun aTicketIsRegisteredWithoutAnEmail() {
        openRegistration()
        form.performScrollToNode(hasText(DEMO_EMAIL))
        compose.onNode(hasSetTextAction() and hasText(DEMO_EMAIL)).performTextClearance() // the e-mail is optional
        register("101000000009")
        compose.shows("Ваш номер білета 101101000000009 успішно зареєстровано")
    }

    @Test
    fun theSameTicketAgainIsRefused() {
        demoPost(baseUrl, "promo-registration", mapOf("action_id" to 31, "ticket" to "ILT101101000000007", "phone" to "+380501234567",
            "fio" to "Коваль Олена")) // registered before, from another device
        openRegistration()
        register("101000000007")
        compose.shows("Цей білет вже зареєстровано")
    }

    @Test
    fun aWrongNumberShowsTheFormsError() {
        openRegistration()
        register("102000000005")
        compose.shows("Перші 3 цифри мають бути: 101")
    }

    companion object {
        private val server = StubServer()
        private val baseUrl = server.start()

        init {
            System.setProperty("app.baseUrl", baseUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()
    }
}
