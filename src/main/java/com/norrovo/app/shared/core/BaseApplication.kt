/*
 * Base Application that app subclasses complete with their AppInfo and nav graph map. onCreate
 * initializes Firebase first and enables Timber and WebView debugging only in debug builds. It
 * then sets up the network client from appInfo.baseUrl and the interceptor provider, initializes
 * notifications, and stores the nav graphs in the shared navGraphs. WorkManager uses a factory
 * that builds AppManager's icon worker.
 */
package com.norrovo.app.shared.core

import android.app.Application
import android.content.Context
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.norrovo.app.shared.home.HomeBarProvider
import com.norrovo.app.shared.modules.InterceptorProvider
import com.norrovo.app.shared.modules.initUnlClient
import com.norrovo.app.shared.modules.provideAppManager
import com.norrovo.app.shared.notification.NotificationFirebaseService
import com.norrovo.app.shared.utils.isDebug
import com.norrovo.app.shared.utils.navGraphs
import java.util.HashMap
import timber.log.Timber

abstract class BaseApplication : Application(), Configuration.Provider {

    abstract val appInfo: AppInfo

    abstract fun registerNavGraphs(): HashMap<String, String>

    /**
     * A getter, not a stored field: each read builds a fresh InterceptorProvider unless a subclass
     * overrides it.
     */
    open val interceptorProvider: InterceptorProvider
        get() = InterceptorProvider()

    open val homeBarProvider: HomeBarProvider
        get() = HomeBarProvider()

    // WorkManager starts on demand with this (the manifest leaves its startup initializer out): AppManager's
    // AppIconWorker is inner, so it is built from the app's AppManager
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // Returning null for any other class name lets WorkManager fall back to its default
            // reflection-based factory.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                if (workerClassName == AppManager.AppIconWorker::class.java.name) provideAppManager(appContext).AppIconWorker(appContext, workerParameters) else null
        }).build()

    override fun onCreate() {
        super.onCreate()

        // Runs before every Firebase getInstance call below, which needs the default app to exist.
        FirebaseApp.initializeApp(this)
        val appInfo = appInfo
        val isDebug = this.isDebug()
        if (isDebug) {
            Timber.plant(Timber.DebugTree())
            WebView.setWebContentsDebuggingEnabled(true)
            // Reports queued from debug runs are discarded, and collection is switched off below,
            // so debug crashes stay out of Crashlytics.
            FirebaseCrashlytics.getInstance().deleteUnsentReports()
        }

        // getToken(true) forces a fresh token instead of a cached one, and the result is only
        // logged.
        FirebaseInstallations.getInstance()
            .getToken(true).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Installation token: ${task.result?.token}")
                } else {
                    Timber.e(task.exception, "Error getting installation token")
                }
            }
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(!isDebug)

        FirebaseAnalytics.getInstance(this)

        initUnlClient(applicationContext, appInfo.baseUrl, interceptorProvider)

        NotificationFirebaseService.init(appInfo, applicationContext)

        navGraphs = registerNavGraphs()
    }
}
