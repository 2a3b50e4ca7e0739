/*
 * Persists one device identifier string in SharedPreferences, where an empty string means no
 * identifier has been stored yet.
 */
package com.norrovo.app.shared.core

import android.content.SharedPreferences

class DevicePreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    private object Keys {
        const val UUID = "UUID"
    }

    var UUID: String
        get() = preferences.getString(Keys.UUID, "") as String
        set(uuid) = setValue(Keys.UUID, uuid)

    fun hasUUID(): Boolean = UUID != ""
}
