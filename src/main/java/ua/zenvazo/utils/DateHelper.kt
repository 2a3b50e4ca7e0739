package ua.zenvazo.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateHelper {
    /**
     * A date picker's year, zero-based month and day in the given pattern, e.g. "dd.MM.yyyy".
     */
    fun getDateString(year: Int, month: Int, day: Int, pattern: String): String {
        val calendar = Calendar.getInstance().apply { set(year, month, day) }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }
}
