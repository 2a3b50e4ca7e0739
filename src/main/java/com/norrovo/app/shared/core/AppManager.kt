/*
 * Tracks the latest app release published under the "app" node of Firebase Realtime Database and
 * starts updates from it, either through the download manager or by opening its link in a browser.
 * Construction refreshes the icon, enqueues the first icon worker once (guarded by a stored flag),
 * then registers the database listener. Each snapshot replaces latestApp and the shared
 * ClientConfig.UNL_DOMAIN. The icon worker enqueues its successor after each run, forming a chain
 * of one-time requests that fire just after midnight.
 */
package com.norrovo.app.shared.core

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.net.toUri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.google.firebase.Firebase
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.database
import com.google.gson.Gson
import com.norrovo.app.shared.modules.provideDownloadManager
import com.norrovo.app.shared.modules.provideGson
import com.norrovo.app.shared.utils.getVersionName
import com.norrovo.app.shared.utils.isUrlValid
import com.norrovo.app.shared.utils.openBrowser

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

class AppManager(context: Context, appPreferences: AppPreferences) {

    private val packageManager = context.packageManager
    private val packageName = context.packageName

    private val downloadManager = provideDownloadManager(context)
    val downloadStatus: StateFlow<DownloadStatus> = downloadManager.downloadStatus
    val downloadProgress: StateFlow<Float> = downloadManager.downloadProgress

    private val remoteDatabase: FirebaseDatabase = Firebase.database
    private val remoteAppRef: DatabaseReference = remoteDatabase.getReference("app")
    /**
     * Seed value is an empty link, the installed version name and the current domain, kept until
     * the first snapshot arrives.
     */
    private val _latestApp = MutableStateFlow(RemoteApp(link = "", version = context.getVersionName(), domain = ClientConfig.UNL_DOMAIN))
    val latestApp = _latestApp
    private val gson = provideGson()

    private val remoteAppListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // The snapshot map goes through JSON to become a RemoteApp; a value that is not a map
            // returns early and keeps the previous state.
            val json = gson.toJson(snapshot.value as? Map<*, *> ?: return)
            val remoteApp = gson.fromJson(json, RemoteApp::class.java)
            Timber.d("onRemoteAppChanged: ${remoteApp?.version}")
            remoteApp?.let {
                _latestApp.value = remoteApp
                // The database domain replaces the process-wide ClientConfig.UNL_DOMAIN, so later
                // readers of it use the new host.
                ClientConfig.UNL_DOMAIN = it.domain
            }
        }

        override fun onCancelled(error: DatabaseError) {
            Timber.e(error.toException())
        }
    }

    init {
        invalidateAppIcon()
        // The flag matters because every worker run re-enqueues the next one, so scheduling on
        // every start would stack parallel chains.
        if (!appPreferences.isAppJobScheduled()) {
            scheduleAppIconWork(context)
            appPreferences.setIsAppJobScheduled(true)
        }
        remoteAppRef.addValueEventListener(remoteAppListener)
    }

    fun updateApp(context: Context) {
        // The link is checked on each call, and the stored version travels with the Uri to the
        // download manager.
        if (_latestApp.value.link.isUrlValid()) {
            downloadManager.download(context, appVersion = _latestApp.value.version, appUri = _latestApp.value.link.toUri())
        }
    }

    fun cancelDownload() {
        downloadManager.cancel()
    }

    /**
     * Returns false for an invalid link, otherwise whatever openBrowser reports.
     */
    fun updateAppFromBrowser(context: Context): Boolean {
        val url = _latestApp.value.link
        if (url.isUrlValid()) {
            return context.openBrowser(url)
        }
        return false
    }

    fun scheduleAppIconWork(context: Context) {
        Timber.d("scheduleAppIconWork")
        val currentDate = Calendar.getInstance()
        val dueDate = Calendar.getInstance()
        // Milliseconds are not reset, so the target keeps the current millisecond field.
        dueDate.set(Calendar.HOUR_OF_DAY, 0)
        dueDate.set(Calendar.MINUTE, 0)
        dueDate.set(Calendar.SECOND, 1)
        // Example: at 15:30 today's 00:00:01 is already past, so it moves to tomorrow and the
        // delay is 8h 30m 1s, 30,601,000 ms.
        if (dueDate.before(currentDate)) {
            dueDate.add(Calendar.HOUR_OF_DAY, 24)
        }
        val timeDiff = dueDate.timeInMillis - currentDate.timeInMillis
        val dailyWorkRequest = OneTimeWorkRequestBuilder<AppIconWorker>()
            .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
            .addTag(AppIconWorker::class.java.simpleName)
            .build()
        // A plain enqueue with a tag, not unique work.
        WorkManager.getInstance(context).enqueue(dailyWorkRequest)
    }

    fun invalidateAppIcon() {
        Timber.d("invalidateAppIcon")
    }

    /**
     * Enables only the component whose name matches appIcon and disables every other AppIcon
     * entry; DONT_KILL_APP keeps the process running during the change.
     */
    private fun setAppIcon(appIcon: AppIcon) {
        Timber.d("setAppIcon: ${appIcon.name}")
        AppIcon.entries.forEach {
            val isEnabled = it == appIcon
            packageManager.setComponentEnabledSetting(
                ComponentName(packageName, "$packageName.${it.name}"),
                if (isEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    /**
     * The chain continues only while doWork reaches the rescheduling call, since each request is
     * one-time.
     */
    inner class AppIconWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork(): Result {
            invalidateAppIcon()
            scheduleAppIconWork(applicationContext)
            return Result.success()
        }
    }
}
