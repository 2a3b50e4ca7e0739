package ua.zenvazo.utils

import java.util.Calendar

object DateUtil {
    /**
     * Milliseconds from now to the next "HH:mm": today, or tomorrow when that time has passed.
     */
    fun getMillisToTime(time: String): Long {
        val (hour, minute) = time.trim().split(":").map { it.trim().toInt() }
        val now = Calendar.getInstance()
        val at = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (!after(now)) add(Calendar.DAY_OF_YEAR, 1)
        }
        return at.timeInMillis - now.timeInMillis
    }
}
