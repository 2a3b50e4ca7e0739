/*
 * Shows user messages with long duration: toasts from a literal string or a string resource id,
 * and a snackbar attached to an activity's content root with the app's accent color for its action
 * text.
 */
package ua.zenvazo.utils

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import ua.zenvazo.R

class MessageUtils {
    companion object {
        fun toast(
            context: Context,
            message: String
        ) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        fun toast(
            context: Context,
            message: Int
        ) = Toast.makeText(context, message, Toast.LENGTH_LONG).show()

        fun snack(
            context: Activity,
            message: Int
        ) {
            // Any exception raised while finding the content view (including the !! on a null
            // result) or while building the snackbar is swallowed, so the call can silently show
            // nothing.
            try {
                val snackbar = Snackbar
                    .make(
                        context.findViewById<android.view.View>(android.R.id.content)!!,
                        message,
                        Snackbar.LENGTH_LONG
                    )

                snackbar.setActionTextColor(context.resources.getColor(R.color.colorAccent))
                snackbar.show()
            } catch (e: Exception) {
                // failures to show the snackbar are ignored
            }
        }
    }
}
