package ua.zenvazo.auth

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Telephony
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.intro
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/** Login by phone from the launcher: intro, the phone tab, the SMS code (read from the SMS once RECEIVE_SMS is allowed), home. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PhoneLoginTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())

    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun close() { scenario?.close() }

    /** Answers the system's permission request that the app's dialog made for [permission], granting it or not. */
    private fun answerPermissionRequest(permission: String, grant: Boolean) = scenario!!.onActivity { activity ->
        val shadow = shadowOf(activity as Activity)
        val request = shadow.nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        assertEquals(permission, names.single())
        if (grant) shadowOf(activity.application).grantPermissions(permission)
        shadow.receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, names.map { activity.checkSelfPermission(it) }.toIntArray()))
    }

    /** An SMS-DELIVER PDU from the alphanumeric sender "UNL" with a UCS-2 [text] (as in SmsViewModelTest). */
    private fun pdu(text: String): ByteArray {
        val body = text.toByteArray(Charsets.UTF_16BE)
        val head = byteArrayOf(0x00, 0x04, 0x06, 0xD0.toByte(), 0x55, 0x27, 0x13, 0x00, 0x08, 0x52, 0x21, 0x51, 0x01, 0, 0, 0)
        return head + byteArrayOf(body.size.toByte()) + body
    }

    /** From the intro to the code screen for the demo user's phone, which asks for RECEIVE_SMS; returns the code the stand-in sent. */
    private fun requestCode(): String {
        scenario = startApp(signedIn = false)
        compose.intro()
        answerPermissionRequest(Manifest.permission.POST_NOTIFICATIONS, grant = false) // asked at start
        compose.click("Увійти")
        compose.shows("Номер телефону")
        compose.click("Номер телефону")
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Відправити код")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("501234567")
        compose.click("Відправити код")
        compose.shows("Будь ласка, введіть код з SMS")
        compose.waitForIdle()
        return server.outbox.last().substringAfterLast(": ")
    }

    private fun enterCode(code: String) {
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(code)
        signIn()
    }

    private fun signIn() = compose.onAllNodes(hasText("Увійти") and hasClickAction())[0].performClick()

    private fun home() = compose.waitUntil(10_000) { compose.onAllNodes(hasText("Кошик")).fetchSemanticsNodes().isNotEmpty() } // the signed-in home

    @Test
    fun codeFromTheSmsSignsIn() {
        val code = requestCode()
        answerPermissionRequest(Manifest.permission.RECEIVE_SMS, grant = true)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu(server.outbox.last().substringAfter(": ")))).putExtra("format", "3gpp"))
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText(code)).fetchSemanticsNodes().isNotEmpty() }
        signIn()
        home()
    }

    @Test
    fun codeTypedWhenSmsIsNotAllowedSignsIn() {
        val code = requestCode()
        answerPermissionRequest(Manifest.permission.RECEIVE_SMS, grant = false)
        enterCode(code)
        home()
    }

    @Test
    fun wrongCodeIsRefused() {
        requestCode()
        enterCode("00000")
        compose.shows("Невірний код")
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
