package ua.zenvazo.start

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.norrovo.app.shared.core.BaseApplication
import com.norrovo.app.shared.modules.initUnlClient
import com.norrovo.app.shared.modules.provideNetworkManager
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import ua.zenvazo.core.AppMode
import java.nio.ByteBuffer

/**
 * What a device has ready when the program starts and Robolectric doesn't give: the app's process name, a connected,
 * validated network (Robolectric's default network has no INTERNET capability, so the app's NetworkManager counts it
 * as offline and FinalInterceptor refuses every call) and a credential provider that Credential Manager reaches (the
 * one the manifest names).
 * Used by ProgramStart and by the tests that start MainActivity (call it after the stub server runs).
 */
object Device {
    fun prepare(context: Context) {
        // a device names the app's process after its package (the manifest names no other); Robolectric leaves it null,
        // and WorkManager then counts the process as a secondary one and runs no work in it
        context.applicationInfo.processName = context.packageName
        MlKitContext.initializeIfNeeded(context) // the manifest's MlKitInitProvider's work (the scanner's ML Kit client)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Robolectric's framework credential service has no system server or providers behind it; without it
        // androidx.credentials takes the provider the manifest names (stubs/libs/ua/zenvazo/stubcredentials)
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // the app read the network once, as the Application started (before this)
        provideNetworkManager(context).requestNetworkStatus()
        // A process builds unlClient once; here one JVM holds many Applications and other tests point unlClient at
        // their own servers, so it is built again, the app's way, from this Application's appInfo.
        val app = context.applicationContext as BaseApplication
        forgetClient()
        initUnlClient(app, app.appInfo.baseUrl, app.interceptorProvider)
        // a new process starts in full mode ("Пропустити" of an earlier test set guest mode in this object)
        AppMode.removeGuest()
        // Native graphics look up java.nio's buffer classes once, on the first thread that needs them; from an image
        // loader's worker thread that lookup fails and aborts the JVM, so the main thread does it first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
    }

    /**
     * Drops what a process builds once from unlClient: the client and the cached LocaleManager, whose LanguageRepo
     * holds a service of it (every BaseActivity refreshes the language package through it, so an earlier test's
     * manager would call that test's stopped server). Call it before pointing unlClient at another server.
     */
    fun forgetClient() = listOf("ServiceModuleKt" to "unlClient", "ManagerModuleKt" to "localeManager").forEach { (file, field) ->
        Class.forName("com.norrovo.app.shared.modules.$file").getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}
