/*
 * Declares view calls for loading a file from a URL, checking and requesting storage permission,
 * copying text and toggling install views, each delivered once.
 */
package ua.zenvazo.mvp.view

import moxy.viewstate.strategy.alias.OneExecution

interface InstallLastVersionView : BaseView {
    @OneExecution
    fun loadFileFromUrl(url: String)

    @OneExecution
    fun checkStoragePermission()

    @OneExecution
    fun requestStoragePermission()

    @OneExecution
    fun saveTextToClipboard(url: String)

    @OneExecution
    fun setInstallViewsVisibility(isVisible: Boolean)
}
