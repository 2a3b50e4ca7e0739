/*
 * Persists the notification on/off flag in SharedPreferences and reads it as enabled when no value
 * was ever written; writes go through BasePreferences.setValue.
 */
package com.norrovo.app.shared.notification

import android.content.SharedPreferences
import com.norrovo.app.shared.core.BasePreferences

class NotificationPreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    var isNotificationEnabled: Boolean
        get() = preferences.getBoolean(Keys.NOTIFICATION_ENABLED, true)
        set(value) {
            setValue(Keys.NOTIFICATION_ENABLED, value)
        }

    private object Keys {
        const val NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED"
    }
}
