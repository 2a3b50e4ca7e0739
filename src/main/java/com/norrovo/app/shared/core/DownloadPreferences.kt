/*
 * Stores the current Download as JSON under one SharedPreferences key, replacing any earlier
 * record. Reading returns null when nothing is stored or the JSON cannot be parsed.
 */
package com.norrovo.app.shared.core

import android.content.SharedPreferences
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class DownloadPreferences(preferences: SharedPreferences) : BasePreferences(preferences) {

    private object Keys {
        const val DOWNLOAD_DATA = "DOWNLOAD_DATA"
    }

    fun setDownloadData(download: Download) = setJson(Keys.DOWNLOAD_DATA, download)

    /**
     * Malformed JSON is logged and treated as absent rather than thrown.
     */
    fun getDownloadData(): Download? {
        return try {
            preferences.getString(Keys.DOWNLOAD_DATA, null)?.let {
                gson.fromJson<Download>(it, Download::class.java)
            }
        } catch (jsonSyntaxException: JsonSyntaxException) {
            Timber.e(jsonSyntaxException)
            null
        }
    }
}
