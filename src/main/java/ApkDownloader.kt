import android.app.DownloadManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Environment
import android.util.Log

import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class ApkDownloader(private val context: Context) {

    private var downloadId: Long = 0

    fun downloadAndInstallApk(apkUrl: String) {
        val request = DownloadManager.Request(apkUrl.toUri())
            .setTitle("Downloading APK")
            .setDescription("Please wait while the APK is being downloaded")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "downloaded_app.apk")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(request)

        val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setInitialDelay(1, TimeUnit.SECONDS) // Check status after 1 second
            .setInputData(
                workDataOf(
                    "download_id" to downloadId
                )
            )
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun installApk(context: Context, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                Log.v("INSTALL", "Error install apk -  file is not exist!")
            }

            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(
                FileProvider.getUriForFile(
                    context,
                    "ua.zenvazo",
                    file
                ),
                "application/vnd.android.package-archive"
            )

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            Log.v("INSTALL", "Error install apk: ${e.localizedMessage}")
        }
    }

    class DownloadWorker(context: Context, params: WorkerParameters) :
        Worker(context, params) {

        override fun doWork(): Result {
            val downloadManager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = inputData.getLong("download_id", -1)

            val query = DownloadManager.Query().setFilterById(downloadId)
            val cursor = downloadManager.query(query)

            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    val uri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)).toUri()
                    val file = File(uri.path!!)
                    ApkDownloader(applicationContext).installApk(applicationContext, file.path)
                    return Result.success()
                }
            }
            cursor.close()
            return Result.retry() // Retry if not yet downloaded
        }
    }

    @Throws(IOException::class)
    private fun createInstallSession(apkUri: Uri): Int {
        val packageInstaller = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(
            PackageInstaller.SessionParams.MODE_FULL_INSTALL
        )
        val sessionId = packageInstaller.createSession(params)
        val session = packageInstaller.openSession(sessionId)

        context.contentResolver.openInputStream(apkUri).use { inputStream ->
            session.openWrite("apk", 0, -1).use { outputStream ->
                inputStream?.copyTo(outputStream)
                session.fsync(outputStream)
            }
        }

        val intent = PendingIntent.getBroadcast(
            context,
            sessionId,
            Intent(Intent.ACTION_MAIN),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        session.commit(intent.intentSender)
        session.close()
        return sessionId
    }
}
