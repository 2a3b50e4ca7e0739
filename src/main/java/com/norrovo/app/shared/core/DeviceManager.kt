/*
 * Ensures the device has a generated identifier that persists in DevicePreferences, creating it on
 * the IO dispatcher only when none is stored yet.
 */
package com.norrovo.app.shared.core

import com.norrovo.app.shared.utils.generateUUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceManager(private val devicePreferences: DevicePreferences) {

    suspend fun createUUID() = withContext(Dispatchers.IO) {
        if (!devicePreferences.hasUUID()) {
            devicePreferences.UUID = generateUUID()
        }
    }

    val UUID: String
        get() = devicePreferences.UUID

    fun hasUUID(): Boolean = devicePreferences.hasUUID()
}
