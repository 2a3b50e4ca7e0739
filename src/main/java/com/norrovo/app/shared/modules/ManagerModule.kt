/*
 * Builds most managers lazily and keeps each one in a file-private lateinit field, so its
 * constructor runs only on the first call. The context passed on that first call is the one the
 * cached manager keeps, and contexts passed later are ignored. DeviceManager is the exception: it
 * is built anew on each call, but its preferences still wrap the same cached SharedPreferences.
 */
package com.norrovo.app.shared.modules

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.norrovo.app.shared.analytics.AnalyticsManager
import com.norrovo.app.shared.core.AppManager
import com.norrovo.app.shared.core.DeviceManager
import com.norrovo.app.shared.core.DownloadManager
import com.norrovo.app.shared.core.NetworkManager
import com.norrovo.app.shared.locale.LocaleManager
import com.norrovo.app.shared.notification.NotificationManager

private lateinit var networkManager: NetworkManager

/**
 * provideFinalInterceptor also calls this, so the HTTP client and every other caller share one
 * NetworkManager.
 */
fun provideNetworkManager(context: Context): NetworkManager {
  if (!::networkManager.isInitialized) {
    networkManager = NetworkManager(context)
  }
  return networkManager
}

fun provideDeviceManager(context: Context): DeviceManager {
  return DeviceManager(provideDevicePreferences(context))
}

private lateinit var appManager: AppManager

fun provideAppManager(context: Context): AppManager {
  if (!::appManager.isInitialized) {
    appManager = AppManager(context, provideAppPreferences(context))
  }
  return appManager
}

private lateinit var downloadManager: DownloadManager

fun provideDownloadManager(context: Context): DownloadManager {
  if (!::downloadManager.isInitialized) {
    downloadManager = DownloadManager(context, provideDownloadPreferences(context))
  }
  return downloadManager
}

private lateinit var localeManager: LocaleManager

fun provideLocaleManager(context: Context): LocaleManager {
  if (!::localeManager.isInitialized) {
    // The LanguageRepo is built only once and lives as long as this LocaleManager. Building it
    // reaches unlClient, so initUnlClient must have run before the first call.
    localeManager = LocaleManager(provideLocalePreferences(context), provideLanguageRepo())
  }
  return localeManager
}

private lateinit var notificationManager: NotificationManager

fun provideNotificationManager(context: Context): NotificationManager {
  if (!::notificationManager.isInitialized) {
    // The first constructor parameter keeps its default value
    notificationManager = NotificationManager(notificationRepo = provideNotificationRepo(context))
  }
  return notificationManager
}

private lateinit var analyticsManager: AnalyticsManager

fun provideAnalyticsManager(context: Context): AnalyticsManager {
  if (!::analyticsManager.isInitialized) {
    analyticsManager = AnalyticsManager(provideFirebaseAnalytics(context))
  }
  return analyticsManager
}

private fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
  // Runs once, when the cached AnalyticsManager is first built. getInstance returns the app-wide
  // Firebase instance, and collection is switched on for it.
  return FirebaseAnalytics.getInstance(context).apply { setAnalyticsCollectionEnabled(true) }
}
