package ua.zenvazo.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnWindowAttachListener
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ua.zenvazo.stubserver.StubServer
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.pluginapi.config.GlobalConfigProvider
import java.io.File
import java.time.Duration
import java.util.Locale

/**
 * The program's start under Robolectric (the Android host here); not a test, only launching and showing:
 * the manifest's Application (ua.zenvazo.core.MainApplication), the stub backend, then the activity the LAUNCHER
 * intent resolves to, found through the PackageManager and loaded by name. Prints the texts the screen shows
 * (Compose semantics and TextViews) and writes screenshots to target/start/, once at launch and once when settled.
 *
 *     mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(ProgramStart.Runner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ProgramStart {

    /** While the Application class named by the manifest is not in the build, Robolectric could not start at all. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass, defaultInjector().apply {
        if (!inBuild(APPLICATION)) bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
            Config.Builder().setApplication(Application::class.java).build()
        })
    }.build())

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        say("application: ${app.javaClass.name}")
        if (app.javaClass.name != APPLICATION) say(notInBuild(APPLICATION) + "\n  started android.app.Application instead")

        say("stub backend: ${System.getProperty(BASE_URL_PROPERTY)} (system property $BASE_URL_PROPERTY)")
        Device.prepare(app)
        // Once the window is up, frames come only as the clock moves (by default Robolectric plays every animation
        // out at once), so the splash is still on screen at launch.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, state: Bundle?) =
                activity.window.decorView.viewTreeObserver.addOnWindowAttachListener(object : OnWindowAttachListener {
                    override fun onWindowAttached() = ShadowChoreographer.setPaused(true)
                    override fun onWindowDetached() {}
                })
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        run {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
                ?: error("no activity answers the LAUNCHER intent of ${app.packageName} (see src/main/AndroidManifest.xml)")
            launch.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val activityName = info.targetActivity ?: info.name
            say("launcher: ${info.name} -> $activityName")
            if (!inBuild(activityName)) error(notInBuild(activityName))
            ActivityScenario.launch<Activity>(launch).use { scenario ->
                scenario.onActivity { show(it, "launch", Duration.ofMillis(300)) }
                scenario.onActivity { show(it, "settled", Duration.ofSeconds(SETTLE_SECONDS)) }
            }
        }
    }

    /** Runs the main looper for [time] (letting background work finish alongside), then prints and draws the screen. */
    private fun show(activity: Activity, moment: String, time: Duration) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((time.toMillis() / STEP.toMillis()).toInt()) {
            looper.idleFor(STEP)
            Thread.sleep(10)
        }
        looper.idle()
        val root = activity.window.decorView
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        say("screen at $moment (${activity.javaClass.simpleName}): " +
            if (texts.isEmpty()) "no texts" else texts.joinToString("") { "\n  | $it" })
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen-$moment.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("screenshot: $file (${bitmap.width}x${bitmap.height}); drawn: " + colours(bitmap))
    }

    /** The colours covering most of the screen, with their shares: what a screen without texts (the splash) shows. */
    private fun colours(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return pixels.asIterable().groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(3)
            .joinToString { "#%06X %.1f%%".format(Locale.ROOT, it.key and 0xFFFFFF, 100.0 * it.value / pixels.size) }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) collectTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }

    private fun collectTexts(node: SemanticsNode, out: MutableList<String>) {
        val config = node.config
        config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += "[${it.text}]" }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "($it)" }
        node.children.forEach { collectTexts(it, out) }
    }

    private fun say(line: String) = println("[start] $line")

    companion object {
        private val server = StubServer()

        /** The stub backend (stubs/server) runs before the Application is created; the app reads its URL from
         *  the system property [BASE_URL_PROPERTY], and the blitz game frame's (the stand-in's /frame page) from
         *  [FRAME_URL_PROPERTY]. */
        @JvmStatic @BeforeClass
        fun startServer() {
            val url = server.start()
            System.setProperty(BASE_URL_PROPERTY, url)
            System.setProperty(FRAME_URL_PROPERTY, url.removeSuffix("api/") + "frame/commonLaunchGame")
        }

        @JvmStatic @AfterClass
        fun stopServer() = server.shutdown()

        const val APPLICATION = "ua.zenvazo.core.MainApplication"
        const val BASE_URL_PROPERTY = "app.baseUrl"
        const val FRAME_URL_PROPERTY = "app.blitzFrameUrl"
        const val SETTLE_SECONDS = 6L
        val STEP: Duration = Duration.ofMillis(50)

        fun inBuild(className: String) = try {
            Class.forName(className, false, ProgramStart::class.java.classLoader); true
        } catch (e: ClassNotFoundException) {
            false
        }

        /** Names the class and the lines of build/excluded-sources.txt that keep its file out of the build. */
        fun notInBuild(className: String): String {
            val path = className.substringBefore('$').replace('.', '/')
            val lines = File("build/excluded-sources.txt").takeIf { it.exists() }?.readLines().orEmpty()
                .filter { it.startsWith("$path.kt") || it.startsWith("$path.java") }
            return "$className is not in the build" +
                if (lines.isEmpty()) "" else ": build/excluded-sources.txt leaves it out\n  " + lines.joinToString("\n  ")
        }
    }
}
