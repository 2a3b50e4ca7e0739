/*
 * Launch callback for the camera: it gets a temp image Uri from the cache, keeps it in tempUri,
 * then passes that same Uri to the launcher.
 */
package com.norrovo.app.shared.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.utils.getTempImageFromCache

private class CameraPickerLaunch(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val tempUri: MutableState<Uri>,
) : () -> Unit {
    override fun invoke() {
        tempUri.value = context.getTempImageFromCache()
        launcher.launch(tempUri.value)
    }
}
