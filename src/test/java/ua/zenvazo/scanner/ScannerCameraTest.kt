package ua.zenvazo.scanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.LifecycleCamera
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import ua.zenvazo.click
import ua.zenvazo.core.MainActivity
import ua.zenvazo.shows
import ua.zenvazo.startApp
import ua.zenvazo.stubserver.StubServer

/**
 * "Сканувати" from the drawer's ticket check: the camera permission asked through the app's dialog, the back camera
 * bound with the preview and the ML Kit analysis, and a number the analyzer reads checked. The device gets a back
 * camera (Robolectric's camera service has none); the analyzer's frames need a real camera and ML Kit's native
 * decoder, so the test hands its result callback the number.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class ScannerCameraTest {
    @get:Rule
    val compose = createEmptyComposeRule(effectContext = StandardTestDispatcher())
    private lateinit var scenario: ActivityScenario<MainActivity>

    @After
    fun close() = scenario.close()

    private fun addBackCamera() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, Size(1280, 720))
                .addOutputSize(0x22, Size(1280, 720)) // PRIVATE (the HAL's implementation-defined format)
                .addOutputSize(0x21, Size(1280, 720)) // JPEG (the HAL's blob format)
                .build())
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
    }

    /** Answers the system's permission request that the app's dialog made, granting [grant]. */
    private fun answerPermissionRequest(vararg grant: String) = scenario.onActivity { activity ->
        val shadow = shadowOf(activity as Activity)
        val request = shadow.nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        shadowOf(activity.application).grantPermissions(*grant)
        shadow.receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, names.map { activity.checkSelfPermission(it) }.toIntArray()))
    }

    /** The use cases CameraX holds bound to lifecycles (its repository of lifecycle cameras, package-private). */
    private fun boundUseCases(): List<UseCase> {
        val repository = Class.forName("androidx.camera.lifecycle.LifecycleCameraRepository")
            .getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        val cameras = repository.javaClass.getDeclaredMethod("getLifecycleCameras").apply { isAccessible = true }
            .invoke(repository) as Collection<*>
        return cameras.flatMap { (it as LifecycleCamera).useCases }
    }

    /** The analyzer an ImageAnalysis hands its frames to (CameraX keeps it in a private field of a package-private class). */
    private fun ImageAnalysis.analyzer(): Any? {
        val holder = field(ImageAnalysis::class.java, "mImageAnalysisAbstractAnalyzer")
        return holder!!.field(Class.forName("androidx.camera.core.ImageAnalysisAbstractAnalyzer"), "mSubscribedAnalyzer")
    }

    private fun Any.field(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun scannedTicketIsChecked() {
        addBackCamera()
        scenario = startApp(signedIn = true)
        compose.shows("Перевірка білетів")
        compose.waitForIdle()
        answerPermissionRequest() // notifications, asked at start: not allowed
        compose.onAllNodes(hasText("Перевірка білетів"))[0].performScrollTo().performClick()
        compose.shows("Миттєві лотереї")
        compose.click("Миттєві лотереї")
        compose.waitForIdle()
        // the scan button: the round icon above its label
        val label = compose.onAllNodes(hasText("Сканувати"))[0].fetchSemanticsNode().boundsInRoot
        val icon = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .first { it.boundsInRoot.contains(Offset(label.center.x, label.top - 60f)) }
        compose.onNode(SemanticsMatcher("scan button") { it.id == icon.id }).performClick()
        compose.shows("Наведіть камеру")
        compose.waitForIdle()
        answerPermissionRequest(Manifest.permission.CAMERA)

        // CameraX starts on its own threads and binds from the main thread's queue
        compose.waitUntil(10_000) { compose.waitForIdle(); boundUseCases().run { any { it is Preview } && any { it is ImageAnalysis } } }
        val analyzer = boundUseCases().filterIsInstance<ImageAnalysis>().single().analyzer() as ScannerManager
        compose.runOnUiThread { analyzer.onSuccess("102000000000049") }
        compose.shows("102000000000049")
        compose.click("Перевірити")
        compose.shows("До виплати: 161,00")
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
