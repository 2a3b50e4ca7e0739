/*
 * Camera result callback that ignores the Uri it receives and does nothing.
 */
package com.norrovo.app.shared.ui

import android.net.Uri

private object CameraPickerResultIgnored : (Uri) -> Unit { override fun invoke(p1: Uri) { /* no op */ } }
