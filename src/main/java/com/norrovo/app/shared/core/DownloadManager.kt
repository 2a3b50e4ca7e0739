/*
 * Downloads an APK through the Android system download service, keeps one download record in
 * DownloadPreferences, and installs the file when the completion broadcast arrives. A background
 * coroutine polls the system each second, publishing status and progress through state flows until
 * the download leaves the pending and running states. Calling download clears earlier APKs,
 * overwrites the record and restarts polling. register must be called before completion for
 * install to happen, and unregister pairs with it.
 */
package com.norrovo.app.shared.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.norrovo.app.shared.R
import com.norrovo.app.shared.utils.install
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class DownloadManager(
    context: Context,
    private val downloadPreferences: DownloadPreferences
) {
    companion object {
        private const val DOWNLOAD_UPDATE_PERIOD_MILLIS = 1000L
    }

    /**
     * Current polling job; an active one is cancelled before a new one starts, and also by
     * cancel().
     */
    private var downloadUpdateJob: Job? = null

    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager

    /**
     * Installs only when the broadcast's id matches the stored record and the system reports
     * success, so broadcasts for other downloads are ignored.
     */
    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.d("onReceive")

            if (context == null) {
                Timber.w("Context is null!")
                return
            }

            val downloadData = downloadPreferences.getDownloadData()
            if (downloadData == null) {
                Timber.w("Download data is null")
                return
            }

            // A null intent gives null here, which the check below rejects.
            val downloadId =
                intent?.getLongExtra(
                    android.app.DownloadManager.EXTRA_DOWNLOAD_ID,
                    DOWNLOAD_ID_INVALID
                )

            if (downloadId == null || downloadId != downloadData.id) {
                Timber.w("Wrong downloadId=$downloadId, expected downloadId=${downloadData.id}.")
                return
            }

            // The broadcast alone does not say whether the download succeeded, so the status is
            // queried again.
            if (queryDownloadStatus() == DownloadStatus.SUCCESSFUL) {
                context.install(downloadData.uri.toUri())
            }
        }
    }

    /**
     * Latest polled status; NONE until the first poll and again after cancel.
     */
    val downloadStatus = MutableStateFlow(DownloadStatus.NONE)

    /**
     * Fraction of bytes received, e.g. 0.25 for 2,500 of 10,000 bytes; updated only while the
     * download is running.
     */
    val downloadProgress =
        MutableStateFlow(0F)

    /**
     * Polling at construction lets a download recorded in an earlier session report its status.
     */
    init {
        createDownloadUpdateJob()
    }

    private fun createDownloadUpdateJob() {
        downloadUpdateJob?.run {
            if (isActive) {
                cancel()
            }
        }
        // Polls once immediately, then every second, and stops on FAILED, SUCCESSFUL or NONE so an
        // idle instance stops querying.
        downloadUpdateJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                val status = queryDownloadStatus()
                downloadStatus.emit(status)

                if (status != DownloadStatus.CONNECTING && status != DownloadStatus.IN_PROGRESS) {
                    break
                }

                delay(DOWNLOAD_UPDATE_PERIOD_MILLIS)
            }
        }
    }

    /**
     * Pair with unregister on the same context.
     */
    fun register(context: Context) {
        val downloadFilter = IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        ContextCompat.registerReceiver(context, downloadReceiver, downloadFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Throws if the receiver is not currently registered on this context.
     */
    fun unregister(context: Context) {
        context.unregisterReceiver(downloadReceiver)
    }

    fun download(context: Context, appVersion: String, appUri: Uri) {
        // getExternalFilesDir can return null, in which case clearing and creating are skipped.
        val directory = context.getExternalFilesDir("apks")
        directory?.deleteRecursively()
        directory?.mkdirs()
        // Must name the same file as the request destination below, since this URI is stored and
        // later installed; version 1.2 gives UNL-1.2.apk.
        val file = File(directory, "UNL-$appVersion.apk")

        val request = android.app.DownloadManager.Request(appUri)
        request.setTitle("${context.getString(R.string.download_title)} $appVersion")
        request.setDescription(context.getString(R.string.download_description))
        request.setDestinationInExternalFilesDir(
            context,
            "apks",
            "UNL-$appVersion.apk"
        )
        request.setMimeType(MIME_TYPE_APK)
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // The returned id overwrites any earlier record, so broadcasts for older downloads no
        // longer match.
        val downloadId = downloadManager.enqueue(request)
        downloadPreferences.setDownloadData(
            Download(
                downloadId,
                file.toUri().toString(),
                appVersion
            )
        )

        // Restarts polling, since an earlier poller may already have stopped on a terminal or NONE
        // status.
        createDownloadUpdateJob()
    }

    /**
     * Does nothing without a recorded download; the record itself stays in preferences.
     */
    fun cancel() {
        val downloadData = downloadPreferences.getDownloadData() ?: return

        // Set directly so observers see NONE at once, before the poller stops.
        downloadStatus.value = DownloadStatus.NONE

        downloadManager.remove(downloadData.id)

        downloadUpdateJob?.run {
            if (isActive) {
                cancel()
            }
        }
    }

    /**
     * Maps the stored download's system status to DownloadStatus, updating downloadProgress while
     * running. A missing record, null or empty cursor, or any other status yields NONE; for
     * example STATUS_PAUSED maps to NONE, which also ends polling.
     */
    private fun queryDownloadStatus(): DownloadStatus {
        val downloadData = downloadPreferences.getDownloadData() ?: return DownloadStatus.NONE

        val query = android.app.DownloadManager.Query().apply {
            setFilterById(downloadData.id)
        }

        // use closes the cursor on every return path.
        downloadManager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val status =
                    cursor.getInt(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS))
                return when (status) {
                    android.app.DownloadManager.STATUS_PENDING -> DownloadStatus.CONNECTING
                    android.app.DownloadManager.STATUS_RUNNING -> {
                        downloadProgress.value = getDownloadProgress(cursor)
                        DownloadStatus.IN_PROGRESS
                    }

                    android.app.DownloadManager.STATUS_FAILED -> DownloadStatus.FAILED
                    android.app.DownloadManager.STATUS_SUCCESSFUL -> DownloadStatus.SUCCESSFUL
                    else -> DownloadStatus.NONE
                }
            } else {
                return DownloadStatus.NONE
            }
        }

        return DownloadStatus.NONE
    }

    /**
     * Returns bytes received over total size, or 0 when the row or either column is missing or the
     * total is not yet known.
     */
    private fun getDownloadProgress(cursor: Cursor): Float {
        if (!cursor.moveToFirst()) {
            return 0f
        }

        val bytesSoFarIndex = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
        val totalSizeIndex = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES)

        if (bytesSoFarIndex < 0 || totalSizeIndex < 0) {
            return 0f
        }

        val bytesSoFar = cursor.getLong(bytesSoFarIndex)
        val totalSize = cursor.getLong(totalSizeIndex)
        if (totalSize <= 0L) {
            return 0f
        }
        // Multiplying by 1f forces float division: 2500 of 10000 bytes gives 0.25 rather than
        // integer 0.
        return (1f * bytesSoFar) / totalSize
    }
}
