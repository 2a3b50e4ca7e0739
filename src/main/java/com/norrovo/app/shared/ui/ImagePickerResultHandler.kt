/*
 * Uri callback whose invoke ignores its argument and does nothing.
 */
package com.norrovo.app.shared.ui

import android.net.Uri

private object ImagePickerResultHandler : (Uri) -> Unit {
    override fun invoke(uri: Uri) {}
}
