/*
 * Stores a one-time scheduling flag and the id and Uri of the current download in
 * SharedPreferences through BasePreferences.setValue. Getters fall back to false and
 * DOWNLOAD_ID_INVALID when nothing is stored.
 */
package com.norrovo.app.shared.core

import android.content.SharedPreferences
import android.net.Uri

import androidx.core.net.toUri

class AppPreferences(
    preferences: SharedPreferences
) : BasePreferences(preferences) {
    fun setIsAppJobScheduled(isAppJobScheduled: Boolean) {
        setValue(Keys.IS_APP_JOB_SCHEDULED, isAppJobScheduled)
    }

    fun isAppJobScheduled(): Boolean {
        return preferences.getBoolean(Keys.IS_APP_JOB_SCHEDULED, false)
    }

    fun setDownloadId(downloadId: Long) {
        setValue(Keys.DOWNLOAD_ID, downloadId)
    }

    fun getDownloadId(): Long {
        return preferences.getLong(Keys.DOWNLOAD_ID, DOWNLOAD_ID_INVALID)
    }

    fun setDownloadUri(downloadUri: Uri) {
        // The Uri is kept as its string form and parsed back by getDownloadUri.
        setValue(Keys.DOWNLOAD_URI, downloadUri.toString())
    }

    fun getDownloadUri(): Uri {
        // The getString default is non-null, so the assertion only matters if a null was stored.
        return preferences.getString(Keys.DOWNLOAD_URI, "")!!.toUri()
    }

    private object Keys {
        const val IS_APP_JOB_SCHEDULED = "IS_APP_JOB_SCHEDULED"

        const val DOWNLOAD_ID = "DOWNLOAD_ID"
        const val DOWNLOAD_URI = "DOWNLOAD_URI"
    }
}
