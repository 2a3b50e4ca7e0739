/*
 * Formats a millisecond timestamp as text with a caller-given SimpleDateFormat pattern, using the
 * device default locale and time zone.
 */
package ua.zenvazo.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

class TimeHelper {
    companion object {
        @SuppressLint("SimpleDateFormat")
        fun getFormattedDate(format: String, timestamp: Long) : String {
            val sdf = SimpleDateFormat(format)
            return sdf.format(timestamp)
        }
    }
}
