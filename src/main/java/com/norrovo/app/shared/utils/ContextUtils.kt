/*
 * Extension functions on Context that start other apps through intents, reach the hosting
 * BaseActivity for app-wide UI actions, and handle cache, internal-storage and FileProvider file
 * URIs. The UI helpers call findActivity to unwrap the Context down to its Activity and then cast
 * it to BaseActivity, so they need a Context backed by a BaseActivity. The launch helpers either
 * catch ActivityNotFoundException or check resolveActivity first, and log failures through Timber.
 * The file helpers build content URIs with the authority "$packageName.provider", which has to
 * match a FileProvider declared in the manifest.
 */
package com.norrovo.app.shared.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.navigation.NavHostController

import com.norrovo.app.shared.core.BaseActivity
import com.norrovo.app.shared.core.MIME_TYPE_APK
import com.norrovo.app.shared.core.ScreenOrientation
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.UiPermission

import java.io.File
import java.io.FileOutputStream

import timber.log.Timber

/**
 * Follows the ContextWrapper chain through baseContext until it reaches an Activity. A Context
 * that is neither an Activity nor a wrapper, such as the application context, throws
 * IllegalStateException with its class name.
 */
fun Context.findActivity(): Activity {
    var currentContext = this
    while (currentContext !is Activity) {
        currentContext = when (currentContext) {
            is ContextWrapper -> currentContext.baseContext
            else -> throw IllegalStateException(
                "Context is not an Activity context," +
                        " but a ${currentContext::class.java.simpleName} context."
            )
        }
    }
    return currentContext
}

/**
 * Returns false only when no app handles the link. With an empty packageName the system picks any
 * handler; otherwise the intent is limited to that package and fails if that package can't handle
 * it.
 */
fun Context.openBrowser(link: String, packageName: String = ""): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        if (packageName.isNotEmpty()) {
            intent.setPackage(packageName)
        }
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "Failed to resolve Browser link $link")
        false
    }
}

/**
 * Same contract as openBrowser, but the link opens as a Custom Tab. Setting the package on the
 * inner intent pins which browser serves the tab.
 */
fun Context.openCustomTab(link: String, packageName: String = ""): Boolean {
    return try {
        val customTabsIntent = CustomTabsIntent.Builder().build()
        if (packageName.isNotEmpty()) {
            customTabsIntent.intent.setPackage(packageName)
        }
        customTabsIntent.launchUrl(this, link.toUri())
        true
    } catch (e: ActivityNotFoundException) {
        Timber.e(e, "Failed to resolve CustomTab link $link")
        false
    }
}

fun Context.openMailingApp(
    email: String = "",
    subject: String = "",
    text: String = ""
) {
    // The bare mailto: data keeps the match to email apps. The recipient goes into EXTRA_EMAIL as
    // a one-element array, so the default empty email gives an array holding one empty string.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }

    // resolveActivity is checked first, so startActivity is only reached when a handler exists;
    // with no match the call just logs.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        Timber.e("Failed to find Email application")
    }
}

fun Context.openDialerApp(phone: String) {
    // ACTION_DIAL only fills the dialer with the number and does not place the call, so no call
    // permission is needed.
    val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        Timber.e("Failed to find Call application")
    }
}

fun Context.openTelegram(channel: String) {
    // When nothing handles the tg: link, the store page of the messenger package is opened
    // instead.
    val intent = Intent(Intent.ACTION_VIEW, "tg://resolve?domain=${channel}".toUri())
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        Timber.e("Failed to find Telegram application")
        openGooglePlay("org.telegram.messenger")
    }
}

fun Context.openGooglePlay(packageName: String) {
    // Tries the market: scheme first. If no store app handles it, the catch retries with the https
    // store page, which a browser can open.
    try {
        Intent(
            Intent.ACTION_VIEW,
            "market://details?id=$packageName".toUri()
        ).let { startActivity(it) }
    } catch (e: ActivityNotFoundException) {
        Timber.e("Failed to find Google Play Store application")
        Timber.e(e)
        Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$packageName".toUri()
        ).let { startActivity(it) }
    }
}

fun Context.openSystemHome() {
    // ACTION_MAIN with CATEGORY_HOME brings up the launcher, which moves the app to the background
    // without finishing it.
    Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_HOME)
    }.let { startActivity(it) }
}

fun Context.openZenvaZo() {
    // getLaunchIntentForPackage returns null when the package is absent or has no launcher
    // activity, which leads to the log branch.
    packageManager.getLaunchIntentForPackage("ua.zenvazo")?.let { startActivity(it) }
        ?: Timber.e("Failed to find ua.zenvazo on device")
}

fun Context.isAppInstalled(): Boolean {
    return try {
        // getPackageInfo throws NameNotFoundException for a package that isn't present, so
        // reaching the next line means it is installed. Flag 0 requests no extra package details.
        packageManager.getPackageInfo("ua.zenvazo", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Returns the state object held by BaseActivity, so Compose readers on every screen observe the
 * same value.
 */
fun Context.isAppInstalledState(): MutableState<Boolean> =
    (findActivity() as BaseActivity).isAppInstalled

fun Context.vibrate(type: VibroType = VibroType.NONE) =
    (findActivity() as BaseActivity).vibrate(type)

/**
 * A content Uri for an app file, through the FileProvider declared as "$packageName.provider".
 */
fun Context.fileProvider(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.provider", file)

/**
 * Each call creates a new, uniquely named .jpg under cacheDir/images, creating the folder if
 * needed, and returns its content URI, for example for a camera app to write into. This function
 * does not delete the files.
 */
fun Context.getTempImageFromCache(): Uri {
    val imagesDir = File(cacheDir, "images")
    if (!imagesDir.exists()) imagesDir.mkdirs()
    val tempFile = File.createTempFile("image_${getCurrentTime()}", ".jpg", imagesDir)
    val uri = FileProvider.getUriForFile(
        this,
        "$packageName.provider",
        tempFile
    )
    return uri
}

fun Context.showAppPromptDialog(navigation: NavHostController, show: Boolean) =
    (findActivity() as BaseActivity).showAppPromptDialog(show)

fun Context.showPopup(popup: Popup) =
    (findActivity() as BaseActivity).showPopup(popup)

fun Context.setScreenOrientation(screenOrientation: ScreenOrientation) =
    (findActivity() as BaseActivity).setRequestedOrientation(screenOrientation.value)

fun Context.getScreenOrientation(): ScreenOrientation {
    val value = (findActivity() as BaseActivity).requestedOrientation
    // Maps the activity's requested orientation back to the enum. A value with no matching entry
    // falls back to ScreenOrientation.ALL.
    return ScreenOrientation.entries.find { it.value == value } ?: ScreenOrientation.ALL
}

fun Context.openAppSettings() =
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )

fun Context.isPermissionGranted(permission: String) =
    checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

fun Context.isPermissionPermanentlyDenied(permission: String) =
    findActivity().shouldShowRequestPermissionRationale(permission)

fun Context.showPermission(permission: UiPermission) =
    (findActivity() as BaseActivity).addPermission(permission)

fun Context.install(uri: Uri?) {
    val authority = "$packageName.provider"
    // A null uri returns early. toFile accepts only a file: scheme URI, and the file is then
    // exposed as a content URI so that the installer app can read it.
    val file = uri?.toFile() ?: return
    val realUri = FileProvider.getUriForFile(this, authority, file)

    Timber.d("startActivity to install new application from $realUri")
    @Suppress("DEPRECATION") val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        // NEW_TASK lets this start from a non-Activity Context, and GRANT_READ_URI_PERMISSION
        // gives the handling app read access to the content URI.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        setDataAndType(realUri, MIME_TYPE_APK)
    }

    startActivity(intent)
}

fun Context.hideSystemBars() {
    val window = findActivity().window
    val decorView = window.decorView

    // On API 30 and above, the swipe behavior shows the bars briefly on a swipe and then hides
    // them again. Older versions set the fullscreen flag, which hides only the status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.hide(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        )
        decorView.windowInsetsController?.systemBarsBehavior =
            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    } else {
        @Suppress("DEPRECATION") decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}

fun Context.showSystemBars() {
    val window = findActivity().window
    val decorView = window.decorView

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        decorView.windowInsetsController?.show(
            WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        )
    } else {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this assignment clears every flag set earlier.
        @Suppress("DEPRECATION") decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }
}

fun Context.copyFileToInternalStorage(uri: Uri, fileName: String): Uri {
    // When the resolver gives no stream, the input uri is returned unchanged instead of a file
    // URI.
    val inputStream = contentResolver.openInputStream(uri) ?: return uri
    // A file with the same name in filesDir is overwritten. Both streams are closed by use even if
    // the copy throws.
    val file = File(filesDir, fileName)

    inputStream.use { input ->
        FileOutputStream(file).use { outputStream ->
            input.copyTo(outputStream)
        }
    }
    return file.toUri()
}

fun Context.getVersionName(): String {
    // versionName can be null, and this maps that case to an empty string.
    return packageManager.getPackageInfo(packageName, 0).versionName ?: ""
}

fun Context.isDebug(): Boolean {
    // FLAG_DEBUGGABLE reflects the debuggable attribute of the installed build, not the build type
    // name.
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}

fun Context.getAppName(): String {
    return packageManager.getApplicationLabel(applicationInfo).toString()
}

fun Context.getLaunchIntent(): Intent? =
    packageManager.getLaunchIntentForPackage(packageName)

fun Context.showRedirectDialog(navigation: NavHostController, link: String) =
    (findActivity() as BaseActivity).showRedirectDialog(navigation, link)
