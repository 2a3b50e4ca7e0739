package com.norrovo.app.shared.utils

import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import timber.log.Timber

/**
 * Get current time in milliseconds
 */
fun getCurrentTime(locale: Locale = Locale.getDefault()): Long {
    return Calendar.getInstance(locale).timeInMillis
}

/**
 * Get day of month
 */
fun getCurrentDayOfMonth(locale: Locale = Locale.getDefault()): Int {
    return Calendar.getInstance(locale).get(Calendar.DAY_OF_MONTH)
}

fun getCurrentMonth(locale: Locale = Locale.getDefault()): Int {
    return Calendar.getInstance(locale).get(Calendar.MONTH)
}

/**
 * Get date from milliseconds
 */
fun Long.date(): Date {
    return Date(this)
}

/**
 * Parse date string into milliseconds
 *
 * @param pattern date format pattern
 * @return Time in milliseconds
 */
fun String.time(
    pattern: String = DEFAULT_DATE_TIME_FORMAT,
    locale: Locale = Locale.getDefault()
): Long {
    if (isEmpty()) return 0
    val format = SimpleDateFormat(pattern, locale)
    // Only LOCALE_ENG parses as UTC; every other locale parses in the device time zone. A string
    // that does not match the pattern throws ParseException.
    if (locale == LOCALE_ENG) format.timeZone = TimeZone.getTimeZone("UTC")
    return format.parse(this)?.time ?: 0
}

/**
 * Parse time string "HH:mm" to current date with that time
 *
 * @param pattern expected format pattern (default is "HH:mm")
 * @param locale locale for parsing
 * @return Time in milliseconds for today with the given time
 */
fun String.toCurrentTime(
    pattern: String = "HH:mm",
    locale: Locale = Locale.getDefault()
): Long {
    if (isEmpty()) return 0
    val format = SimpleDateFormat(pattern, locale)
    if (locale == LOCALE_ENG) format.timeZone = TimeZone.getTimeZone("UTC")
    // Only hour and minute are used from the parsed value; its date part is discarded.
    val parsedDate = format.parse(this) ?: return 0

    val currentCalendar = Calendar.getInstance()
    // This calendar uses the device zone, so with LOCALE_ENG "10:00" parsed as UTC reads back as
    // 12:00 on a UTC+2 device.
    val parsedCalendar = Calendar.getInstance().apply { time = parsedDate }

    currentCalendar.apply {
        set(Calendar.HOUR_OF_DAY, parsedCalendar.get(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, parsedCalendar.get(Calendar.MINUTE))
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    return currentCalendar.timeInMillis
}

/**
 * Format date into string
 * @param pattern date format pattern
 * @param locale date locale
 * @return Date in the given format
 */
fun Date.formatted(
    pattern: String = DEFAULT_DATE_TIME_FORMAT,
    locale: Locale = Locale.getDefault()
): String {
    val format = SimpleDateFormat(pattern, locale)
    if (locale == LOCALE_ENG) format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}

/**
 * Get current date as string
 */
fun getCurrentDate(
    pattern: String = DEFAULT_DATE_TIME_FORMAT,
    locale: Locale = Locale.getDefault()
): String {
    val date = getCurrentTime().date()
    val format = SimpleDateFormat(pattern, locale)
    if (locale == LOCALE_ENG) format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(date)
}

/**
 * Get current start date by only hours, minutes and seconds
 * @return Time in milliseconds rounded with 0
 */
val currentStartDate: Long get() {
    // This is midnight of the current UTC day, not of the local day.
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * Get current end date by only hours, minutes and seconds
 * @return Time in milliseconds set to 23:59:59.999
 */
val currentEndDate: Long get() {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.timeInMillis
}

/**
 * Parse date from timestamp and get weekday
 * @return [Weekday] object
 */
fun Long.weekday(): Weekday {
    // valueOf throws IllegalArgumentException unless Weekday has a constant spelled exactly like
    // the English day name.
    return Weekday.valueOf(SimpleDateFormat("EEEE", LOCALE_ENG).format(this))
}

/**
 * Returns timestamps from start time to start time plus period days,
 * with the end extended by one day for each special day in between
 * @param startTimeMillis start time to get period timestamps
 * @param period period in days
 * @param specialDay day of week (example: Calendar.FRIDAY)
 */
fun getTimestampPeriod(
    startTimeMillis: Long,
    period: Int,
    specialDay: Int = 0
): Pair<Long, Long> {
    val calendarStart = Calendar.getInstance()
    calendarStart.timeInMillis = startTimeMillis
    val calendarEnd = Calendar.getInstance()
    calendarEnd.timeInMillis = startTimeMillis
    // With a negative period the end lands before the start, so the loop below never runs.
    calendarEnd.add(Calendar.DAY_OF_MONTH, period)
    if (specialDay != 0) {
        val calendarCycle = calendarStart.clone() as Calendar
        // Both ends are inclusive, and the end moves while looping, so special days inside added
        // days also count. Starting on a Monday with period 7 and Friday special gives an end on
        // the following Tuesday. Starting on a Friday gives two Fridays, so the range is 9 days.
        while (!calendarCycle.after(calendarEnd)) {
            if (calendarCycle[Calendar.DAY_OF_WEEK] == specialDay) {
                calendarEnd.add(Calendar.DAY_OF_MONTH, 1)
            }
            calendarCycle.add(Calendar.DAY_OF_MONTH, 1)
        }
    }
    return calendarStart.timeInMillis to calendarEnd.timeInMillis
}

/**
 * extension for formatting milliseconds to days, hours, minutes and seconds
 */
fun Long.formatDuration(): String {
    val duration = this.toDuration(DurationUnit.MILLISECONDS)
    val days = duration.inWholeDays
    // The modulo keeps only the part below the next larger unit, so 90_061_000 ms gives "1д
    // 01:01:01".
    val hours = duration.inWholeHours % 24
    val minutes = duration.inWholeMinutes % 60
    val seconds = duration.inWholeSeconds % 60

    return if (days > 0) {
        String.format(Locale.getDefault(), "%dд %02d:%02d:%02d", days, hours, minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}

/**
 * Returns the timestamp (in milliseconds) if it is valid.
 * If the provided timestamp is invalid or missing, returns the current time (System.currentTimeMillis()).
 */
fun getValidDate(millis: Long): Long {
    // Zero and negative values count as missing. The year is read in the device time zone.
    if (millis <= 0) return System.currentTimeMillis()
    return try {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis)
        val year = calendar.get(Calendar.YEAR)
        if (year in 1900..2100) millis else System.currentTimeMillis()
    } catch (e: Exception) {
        Timber.e(e, "getValidDate millis are out of range [1900, 2100], returning current time...")
        System.currentTimeMillis()
    }
}
