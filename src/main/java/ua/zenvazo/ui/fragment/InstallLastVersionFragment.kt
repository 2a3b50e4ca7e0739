/*
 * Downloads the newest app package with the system DownloadManager into the app's external
 * downloads folder, then opens the package installer for it. On initView the fragment passes the
 * stored full-app URL to the presenter, which then drives the screen through the view callbacks:
 * permission check and request, download start, clipboard copy and view visibility.
 * loadFileFromUrl deletes any old file, registers a completion receiver and enqueues the download,
 * keeping its id in downloadId. The receiver ignores other downloads, unregisters itself,
 * navigates back and starts the installer. onCompleteReceiver holds the receiver, so each
 * registration first removes the previous one, and onDestroy removes it too.
 */
package ua.zenvazo.ui.fragment

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.findNavController
import com.norrovo.app.shared.core.DOWNLOAD_ID_INVALID
import java.io.File
import moxy.ktx.moxyPresenter
import ua.zenvazo.R
import ua.zenvazo.databinding.FragmentInstallLastVersionBinding
import ua.zenvazo.mvp.model.entity.screen.ToolbarEntity
import ua.zenvazo.mvp.presenter.InstallLastVersionPresenter
import ua.zenvazo.mvp.view.InstallLastVersionView
import ua.zenvazo.utils.checkSelfPermissionCompat
import ua.zenvazo.utils.setGone
import ua.zenvazo.utils.setVisible

/**
 * The same code is sent with the request and matched in onRequestPermissionsResult.
 */
private const val PERMISSION_REQUEST_STORAGE = 0

class InstallLastVersionFragment : BaseFragment<FragmentInstallLastVersionBinding>(),
    InstallLastVersionView {

    private val presenter by moxyPresenter { InstallLastVersionPresenter() }

    /**
     * Stays DOWNLOAD_ID_INVALID until enqueue returns an id. The completion receiver compares
     * broadcast ids against it, so completions of other downloads are ignored.
     */
    private var downloadId = DOWNLOAD_ID_INVALID

    /**
     * Null whenever no receiver is registered. unregisterOnComplete clears it so the same receiver
     * is never unregistered twice.
     */
    private var onCompleteReceiver: BroadcastReceiver? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentInstallLastVersionBinding =
        FragmentInstallLastVersionBinding.inflate(inflater, parent, false)

    override fun initView() = with(binding) {
        fetchLastAppBuildVersion()
        btnGetPermissionAndInstall.setOnClickListener { presenter.onInstallClick() }
        btnInstallFullVersionCopy.setOnClickListener { presenter.onCopyClick() }
    }

    /**
     * The install button is disabled while the download runs, and the prompt text is swapped for
     * the download group.
     */
    override fun loadFileFromUrl(url: String) = with(binding) {
        groupDownload.visibility = View.VISIBLE
        tvInstallLastVersion.visibility = View.GONE
        btnGetPermissionAndInstall.isEnabled = false
        enqueueDownload(url)
    }

    /**
     * Does nothing while the fragment has no context. The toast is shown only after the clip is
     * set.
     */
    override fun saveTextToClipboard(url: String) {
        context?.let {
            val clipboard = ContextCompat.getSystemService(it, ClipboardManager::class.java)
            val clip = ClipData.newPlainText("app_link", url)
            clipboard?.setPrimaryClip(clip)
            showToast(R.string.link_copied)
        }
    }

    /**
     * True selects the old-version prompt text, and false selects the waiting text. The loading
     * image and instructions get the inverted flag.
     */
    override fun setInstallViewsVisibility(isVisible: Boolean) = with(binding) {
        btnGetPermissionAndInstall.setGone(isVisible)
        if (isVisible) {
            tvInstallLastVersionWaitWhileInstall.setText(R.string.you_have_old_version_install_new)
        } else {
            tvInstallLastVersionWaitWhileInstall.setText(R.string.wait_until_app_downloading)
        }
        ivInstallFullVersionLoading.setVisible(!isVisible)
        tvInstallFullVersionInstruction.setVisible(!isVisible)
    }

    private fun fetchLastAppBuildVersion() {
        presenter.onFetchUrlToLoadFullApp(mainViewModel.urlToLoadFullApp)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The result is read again from the current permission state rather than from
        // grantResults.
        when (requestCode) {
            // From Android 13 on, the storage permission is treated as granted
            PERMISSION_REQUEST_STORAGE -> presenter.onStorageRequestPermissionsResult(
                isPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                        activity?.checkSelfPermissionCompat(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_GRANTED
            )
        }
    }

    override fun checkStoragePermission() {
        // Same rule as the permission result: from API 33 on, it counts as granted without any
        // prompt.
        val isPermissionGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                activity?.checkSelfPermissionCompat(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
        presenter.onStoragePermissionStatusChecked(isPermissionGranted = isPermissionGranted)
    }

    override fun requestStoragePermission() {
        requestPermissions(
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_STORAGE
        )
    }

    private fun enqueueDownload(url: String) {
        val destination = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            .toString() + "/" + FILE_NAME
        val uri = Uri.parse("$FILE_BASE_PATH$destination")

        // Deleting a leftover file makes the installer later open the file from this download,
        // since installApk uses the same path.
        val file = File(destination)
        if (file.exists()) {
            file.delete()
        }

        val downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(url)
        val request = DownloadManager.Request(downloadUri).apply {
            setMimeType(MIME_TYPE)
            setTitle(context?.getString(R.string.app_name))
            setDescription(context?.getString(R.string.downloading))
            setDestinationUri(uri)
        }

        // The receiver is registered before enqueue, and downloadId is only assigned on the next
        // statement.
        showInstallOption(destination)

        downloadId = downloadManager.enqueue(request)
    }

    private fun showInstallOption(destination: String) {
        // Removes any receiver from an earlier call, so receivers do not pile up across repeated
        // downloads.
        unregisterOnComplete()
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, DOWNLOAD_ID_INVALID)
                // Example: if downloadId is 42 and the broadcast carries 17, or carries no id at
                // all, the receiver returns and stays registered.
                if (completedId == DOWNLOAD_ID_INVALID || completedId != downloadId) {
                    return
                }
                unregisterOnComplete()
                // The installer is started with the receiver's Context, not the fragment's
                // context.
                back()
                installApk(context, destination)
            }
        }
        // Apps targeting Android 14 that run on Android 14 or later must pass an export flag when
        // registering at runtime. The older overload is used otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
            && requireContext().applicationInfo.targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
        ) {
            requireContext().registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        } else {
            requireContext().registerReceiver(
                onComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
        onCompleteReceiver = onComplete
    }

    private fun unregisterOnComplete() {
        onCompleteReceiver?.let { context?.unregisterReceiver(it) }
        onCompleteReceiver = null
    }

    override fun onDestroy() {
        unregisterOnComplete()
        super.onDestroy()
    }

    /**
     * Builds a content URI through FileProvider with the "ua.zenvazo" authority and grants read
     * access to the handling app. A missing file or any exception shows a toast and navigates
     * back. If no activity can handle the intent, nothing happens.
     */
    fun installApk(activity: Context, filePath: String) {
        try {
            val file = File(filePath)
            if (!file.exists()) {
                showToast(R.string.error_install_file_not_found)
                back()
                return
            }
            val intent = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(
                    FileProvider.getUriForFile(
                        activity,
                        "ua.zenvazo",
                        file
                    ), MIME_TYPE)
            }
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            showToast(R.string.error_install)
            back()
        }
    }

    override fun initToolbar(toolbar: ToolbarEntity) {}

    companion object {

        private const val FILE_NAME = "UNL_APP.apk"

        private const val FILE_BASE_PATH = "file://"

        private const val MIME_TYPE = "application/vnd.android.package-archive"

        /**
         * Navigates with the controller found from the given view, using the generated action to
         * this screen.
         */
        fun start(view: View) {
            view
                .findNavController()
                .navigate(
                    InstallLastVersionFragmentDirections.actionToInstallNewVersion()
                )
        }
    }
}
