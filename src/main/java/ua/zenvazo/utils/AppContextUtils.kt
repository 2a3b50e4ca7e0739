/*
 * Extension helpers that cast the Context's activity to MainActivity, throwing otherwise, and
 * forward to its authorization check or its dialog visibility flags.
 */
package ua.zenvazo.utils

import android.content.Context
import com.norrovo.app.shared.utils.findActivity
import ua.zenvazo.core.MainActivity

fun Context.isAuthorized() {
    (findActivity() as MainActivity).isAuthorized()
}

fun Context.showAuthorizeDialog(show: Boolean) {
    (findActivity() as MainActivity).apply {
        showAuthorizeDialog.value = show
    }
}

fun Context.showLogoutDialog(show: Boolean) {
    (findActivity() as MainActivity).apply {
        showLogoutDialog.value = show
    }
}
