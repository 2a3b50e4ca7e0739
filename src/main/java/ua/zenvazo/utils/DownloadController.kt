/*
 * Downloads a package archive through the system DownloadManager into the app's external downloads
 * folder, then offers to install it once the download finishes. enqueueDownload deletes any
 * earlier copy, builds the request, and registers a completion receiver before it enqueues. The
 * receiver matches each broadcast against the stored downloadId, unregisters itself, checks the
 * row status and hands the file to installApk. downloadId is the only shared state, so every
 * registered receiver compares against the most recently enqueued id.
 */
package ua.zenvazo.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import com.norrovo.app.shared.core.DOWNLOAD_ID_INVALID

import java.io.File

import ua.zenvazo.R

class DownloadController(private val context: Context) {

    companion object {
        private const val FILE_NAME = "SampleDownloadApp.apk"
        private const val FILE_BASE_PATH = "file://"
        private const val MIME_TYPE = "application/vnd.android.package-archive"
    }

    /**
     * Id of the latest enqueued download; it holds DOWNLOAD_ID_INVALID until enqueueDownload runs,
     * and the completion receiver ignores broadcasts for any other id.
     */
    private var downloadId: Long = DOWNLOAD_ID_INVALID

    fun enqueueDownload(url: String) {
        val destination =
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + '/' + FILE_NAME
        // setDestinationUri takes a file-scheme Uri, so the absolute path is prefixed with
        // FILE_BASE_PATH.
        val uri = Uri.parse("$FILE_BASE_PATH$destination")

        val file = File(destination)
        // Any leftover file with the fixed name is removed first, so the finished download sits at
        // the path that installApk later opens.
        if (file.exists()) file.delete()

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri).apply {
            setMimeType(MIME_TYPE)
            setTitle(context.getString(R.string.app_name))
            setDescription(context.getString(R.string.downloading))
            setDestinationUri(uri)
        }

        // The receiver is registered before enqueue so no completion broadcast can arrive unheard;
        // it reads downloadId only when a broadcast comes, after the assignment below.
        showInstallOption(destination, uri)
        // Enqueue a new download
        downloadId = downloadManager.enqueue(request)
        Toast.makeText(context,
            context.getString(R.string.downloading),
            Toast.LENGTH_LONG).show()
    }

    private fun showInstallOption(destination: String, uri: Uri) {
        // set BroadcastReceiver to install app when .apk is downloaded

        val onComplete: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DOWNLOAD_ID_INVALID)
                // Broadcasts without an id, or for another download, leave the receiver
                // registered.
                if (id == DOWNLOAD_ID_INVALID || id != downloadId) return
                // Unregisters on the controller's context, the one it was registered on, so each
                // receiver handles at most one matching completion, whether it succeeded or not.
                this@DownloadController.context.unregisterReceiver(this)
                if (!isDownloadSuccessful(context, id)) return
                installApk(context, destination)

            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.registerReceiver(onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED)
        else context.registerReceiver(onComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    private fun isDownloadSuccessful(context: Context, id: Long): Boolean {
        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Queries the single row for this id; a null cursor or an empty result counts as failure,
        // and use closes the cursor.
        return downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) ==
                DownloadManager.STATUS_SUCCESSFUL
        } ?: false
    }

    fun installApk(activity: Context, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.v("INSTALL", "Error install apk -  file is not exist!")
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // FileProvider turns the path into a content Uri that the installer reads under
            // FLAG_GRANT_READ_URI_PERMISSION; getUriForFile throws when the authority or path is
            // not configured, and that lands in the catch.
            intent.setDataAndType(FileProvider.getUriForFile(
                activity,
                "ua.zenvazo",
                file), MIME_TYPE)
            // The intent starts only when some activity can handle it, so with no installer
            // present nothing happens.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            Log.v("INSTALL", "Error install apk: " + e.localizedMessage)
        }
    }
}
