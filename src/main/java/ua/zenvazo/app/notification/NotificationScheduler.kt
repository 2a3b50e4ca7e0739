/*
 * Schedules a repeating alarm that delivers a lottery key and id to NotificationPublisher about
 * once a day.
 */
package ua.zenvazo.app.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock

fun Context.scheduleNotification(lottery: String, timeToNotification: Long, id: Int) {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val notificationIntent = Intent(this, NotificationPublisher::class.java)
    notificationIntent.putExtra(NotificationPublisher.ID, id)
    notificationIntent.putExtra(NotificationPublisher.LOTTERY, lottery)
    // The id is also the request code, so each id gets its own PendingIntent and alarm.
    val pendingIntent = PendingIntent.getBroadcast(this, id, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
    // 48 half hours is a 24-hour interval. ELAPSED_REALTIME counts from boot and does not wake a
    // sleeping device. The first fire comes about timeToNotification milliseconds from now.
    alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + timeToNotification,
        AlarmManager.INTERVAL_HALF_HOUR * 48, pendingIntent)
}
