package ua.zenvazo.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.norrovo.app.shared.core.AppManager
import com.norrovo.app.shared.modules.provideDeviceManager
import com.norrovo.app.shared.modules.provideSharedPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.zenvazo.auth.AuthResult
import ua.zenvazo.modules.provideAuthRepo
import ua.zenvazo.start.Device
import ua.zenvazo.stubserver.StubServer

/**
 * The program's start: the launcher intent opens MainActivity, the splash, then auth or home by isAuthorized; and the
 * launcher-icon work AppManager queues for midnight, run by WorkManager.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Context>()

    @Before @After
    fun forgetSession() { provideSharedPreferences(app).edit().clear().commit() } // the module holds them across tests

    private fun launch(): ActivityScenario<MainActivity> {
        Device.prepare(app)
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val alias = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        return ActivityScenario.launch<MainActivity>(intent.setClassName(alias.packageName, alias.name))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws the screen
    fun launcherShowsTheSplash() {
        compose.mainClock.autoAdvance = false
        val scenario = launch()
        compose.mainClock.advanceTimeBy(300)
        lateinit var screen: Bitmap
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
        }
        // the middle of the screen is the splash animation's circle (res/raw/splash.json)
        val middle = screen.getPixel(screen.width / 2, screen.height / 2)
        assertTrue("#%08X".format(middle), Color.red(middle) < 0x40 && Color.blue(middle) > 0xC0)
        compose.onNode(hasText("Пропустити")).assertDoesNotExist()
    }

    @Test
    fun newUserLandsOnTheIntro() {
        launch()
        compose.waitUntilAtLeastOneExists(hasText("Пропустити"), 5_000)
        compose.onNode(hasText("Реєстрація")).assertExists()
    }

    @Test
    fun returningUserWithoutSessionLandsOnLogin() {
        runBlocking { provideDeviceManager(app).createUUID() } // a device id is stored on the first start
        launch()
        compose.waitUntilAtLeastOneExists(hasText("Забули пароль?"), 5_000)
    }

    @Test
    fun storedSessionLandsOnHome() {
        Device.prepare(app)
        val login = runBlocking { provideAuthRepo(app).login("demo@example.com", "demo12345", saveCredentials = false) }
        assertEquals("$login", false, (login as? AuthResult.Login)?.needSms)
        launch()
        // the signed-in bottom bar (a guest's has no tickets or cart)
        compose.waitUntilAtLeastOneExists(hasText("Кошик"), 5_000)
        compose.onNode(hasText("Білети")).assertExists()
    }

    @Test
    fun midnightIconWorkRunsAndQueuesTheNext() {
        launch()
        val work = WorkManager.getInstance(app)
        val tag = AppManager.AppIconWorker::class.java.simpleName
        val queued = work.getWorkInfosByTag(tag).get()
        // midnight comes: the queued work (queued as AppManager was built, once a process) falls due now
        val due = queued.first { it.state == WorkInfo.State.ENQUEUED }.id
        work.updateWork(OneTimeWorkRequestBuilder<AppManager.AppIconWorker>().setId(due).addTag(tag).build()).get()
        // the worker starts on the main thread's queue
        compose.waitUntil(10_000) { compose.waitForIdle(); work.getWorkInfoById(due).get()!!.state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(due).get()!!.state)
        compose.waitUntil(5_000) { work.getWorkInfosByTag(tag).get().size == queued.size + 1 } // the next midnight's
    }

    companion object {
        private val server = StubServer()

        /** MainApplication reads the backend's address when it starts, so the stub runs first. */
        @JvmStatic @BeforeClass
        fun startServer() { System.setProperty("app.baseUrl", server.start()) }

        @JvmStatic @AfterClass
        fun stopServer() = server.shutdown()
    }
}
