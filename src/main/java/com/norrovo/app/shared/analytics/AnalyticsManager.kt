/*
 * Writes each event to the debug log, then passes its name and params to Firebase Analytics.
 */
package com.norrovo.app.shared.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class AnalyticsManager(
    private val analytics: FirebaseAnalytics
) {
    fun sendEvent(event: AnalyticsEvent) {
        Timber.d("sendEvent: $event")
        analytics.logEvent(event.name, event.params)
    }
}
