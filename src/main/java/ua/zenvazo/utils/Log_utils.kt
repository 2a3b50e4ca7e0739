/*
 * Thin wrappers sending debug-level messages, with an optional throwable, to Android's log.
 */
package ua.zenvazo.utils

import android.util.Log

fun log(tag: String, message: String, ex: Throwable? = null) {
    Log.d(tag, message, ex)
}

fun testLog(message: String, ex: Throwable? = null) {
    Log.d("TEST", message, ex)
}
