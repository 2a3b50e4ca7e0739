package ua.zenvazo

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.norrovo.app.shared.modules.provideSharedPreferences
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.zenvazo.core.AppMode
import ua.zenvazo.core.MainActivity
import ua.zenvazo.modules.provideAuthRepo
import ua.zenvazo.start.Device
import ua.zenvazo.stubserver.DEMO_EMAIL
import ua.zenvazo.stubserver.DEMO_PASSWORD

/**
 * Starts the program as a device does, on the stub backend that the test class named in `app.baseUrl` before the
 * Application was created: a clean store, then (with [signedIn]) the demo user's stored session, as a returning user
 * has it, and MainActivity (with an app [link] if given). Close the returned scenario after the test.
 */
fun startApp(signedIn: Boolean, link: String? = null): ActivityScenario<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    Device.prepare(app)
    provideSharedPreferences(app).edit().clear().commit()
    AppMode.removeGuest()
    if (signedIn) runBlocking { provideAuthRepo(app).login(DEMO_EMAIL, DEMO_PASSWORD, false) }
    val intent = Intent(app, MainActivity::class.java)
    if (link != null) intent.data = Uri.parse(link)
    return ActivityScenario.launch(intent)
}

/** The address the web screen's WebView was given last. */
fun ActivityScenario<MainActivity>.webUrl(): String? {
    var url: String? = null
    fun find(view: View) {
        if (view is WebView) url = shadowOf(view).lastLoadedUrl
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))
    }
    onActivity { find(it.window.decorView) }
    return url
}

/** Waits until a node shows [text] (a part of its text). */
fun ComposeTestRule.shows(text: String, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

/** Waits until home's menu shows the demo user's profile: the guest placeholder (id 1234) stands until it has loaded. */
fun ComposeTestRule.demoUserLoaded() = waitUntil(10_000) { onAllNodes(hasText("Ваш ID: 1")).fetchSemanticsNodes().isNotEmpty() }

/** Waits for the intro that follows the splash and lets its entrance end (a tap while the splash leaves is lost). */
fun ComposeTestRule.intro() {
    shows("Пропустити")
    waitForIdle()
}

/** Cancels the sign-in asks a guest's refreshes raise (each 401 raises the one dialog again). */
fun ComposeTestRule.cancelSignInAsks() = onAllNodes(hasText("Відмінити")).fetchSemanticsNodes().indices.reversed()
    .forEach { onAllNodes(hasText("Відмінити"))[it].performClick() }

/** The top of home's bottom bar (its "Головна" item): a row below it lies under the bar. */
fun ComposeTestRule.bottomBarTop() = onAllNodes(hasText("Головна")).fetchSemanticsNodes().maxOf { it.boundsInRoot.top }

/** Taps the first node whose text is [text], as a user taps what the screen shows. */
fun ComposeTestRule.click(text: String) = onAllNodes(hasText(text))[0].performClick()

/** Swipes the list holding [shown] up to its end, as a finger does, and lets it come to rest. */
fun ComposeTestRule.scrollDown(shown: String) = repeat(2) {
    onAllNodes(hasScrollAction() and hasAnyDescendant(hasText(shown, substring = true))).onLast()
        .performTouchInput { swipeUp(startY = centerY, endY = top) }
    mainClock.advanceTimeBy(2_000) // the list comes to rest: a tap on a flinging list only stops it, as on a device
}
