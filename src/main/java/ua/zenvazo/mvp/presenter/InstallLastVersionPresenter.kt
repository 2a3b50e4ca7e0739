/*
 * Drives the screen that downloads the full app from a URL. A non-empty URL passed to
 * onFetchUrlToLoadFullApp is kept for copying and downloading; an empty one makes the view toast
 * and go back. An install click asks the view to check storage permission. That answer, or the
 * result of requesting permission, decides whether the install views are hidden and the download
 * starts.
 */
package ua.zenvazo.mvp.presenter

import ua.zenvazo.R
import ua.zenvazo.mvp.view.InstallLastVersionView

class InstallLastVersionPresenter : BasePresenter<InstallLastVersionView>() {

    private var urlToLoad = ""

    fun onFetchUrlToLoadFullApp(urlToLoad: String) {
        if (urlToLoad.isEmpty()) {
            viewState.showToast(R.string.missing_link_to_install_full_version)
            viewState.back()
        } else {
            this.urlToLoad = urlToLoad
        }
    }

    fun onInstallClick() = viewState.checkStoragePermission()

    fun onCopyClick() = viewState.saveTextToClipboard(urlToLoad)

    fun onStoragePermissionStatusChecked(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            viewState.setInstallViewsVisibility(false)
            viewState.loadFileFromUrl(urlToLoad)
        } else viewState.requestStoragePermission()
    }

    fun onStorageRequestPermissionsResult(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            viewState.setInstallViewsVisibility(false)
            viewState.loadFileFromUrl(urlToLoad)
        } else {
            viewState.back()
            viewState.setInstallViewsVisibility(true)
            viewState.showToast(R.string.permission_not_granted)
        }
    }

}
