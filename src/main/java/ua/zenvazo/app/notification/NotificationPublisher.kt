/*
 * Posts a lottery reminder when an alarm broadcast arrives. onReceive reads the notification id
 * and lottery key from the extras that scheduleNotification stores. It picks a title, a
 * per-lottery enable flag and a channel id for that key, builds the notification with
 * getNotification and hands it to sendNotification. sendNotification creates the channel on
 * Android O and later before posting. The global session switch, and for superloto the day of the
 * week, can stop the flow before anything is built.
 */
package ua.zenvazo.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import java.util.Calendar
import ua.zenvazo.R
import ua.zenvazo.mvp.model.session.LotteryNotificationSettings
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.ui.activity.MainActivity

class NotificationPublisher : BroadcastReceiver() {

    /**
     * Holds the last notification built; it is assigned only in onReceive.
     */
    private var notification: Notification? = null
    /**
     * Created together with the receiver, so the per-lottery flags come from a fresh
     * LotteryNotificationSettings for each receiver instance.
     */
    private var lotteryNotificationSettings = LotteryNotificationSettings()

    override fun onReceive(context: Context, intent: Intent) {
        if (!Session.isNotificationsEnabled()) return

        var isEnabled = true
        // A missing id extra falls back to 0.
        val notificationId = intent.getIntExtra(ID, 0)
        val type = intent.getStringExtra(LOTTERY)
        var title = context.getString(R.string.app_name)
        var channel = "unl_channel_default"
        // An unknown or missing key keeps the app name as the title, the enabled flag true and
        // "unl_channel_default" as the channel, so the reminder is still posted.
        when (type) {
            "maxima" -> {
                title = context.getString(R.string.maxima)
                isEnabled = lotteryNotificationSettings.IsMaximaNotificationEnabled
                channel = "maxima_channel"
            }
            "superloto" -> {
                title = context.getString(R.string.superloto)
                isEnabled = lotteryNotificationSettings.IsSuperlotoNotificationEnabled
                channel = "superloto_channel"
            }
            "keno" -> {
                title = context.getString(R.string.keno)
                isEnabled = lotteryNotificationSettings.IsKenoNotificationEnabled
                channel = "keno_channel"
            }
            "loto3" -> {
                title = context.getString(R.string.loto3)
                isEnabled = lotteryNotificationSettings.IsLoto3NotificationEnabled
                channel = "loto3_channel"
            }
        }
        // The content is formatted with the chosen title, so "keno" gets the keno name and an
        // unknown key gets the app name.
        val content = context.getString(R.string.dont_miss_game, title)
        // Superloto notifications are only shown on Wednesdays and Saturdays
        if (type == "superloto") {
            // The day is taken from a calendar in the device's default time zone, so a reminder
            // firing near midnight depends on local time.
            val day = Calendar.getInstance()
            when (day[Calendar.DAY_OF_WEEK]) {
                Calendar.WEDNESDAY, Calendar.SATURDAY -> {
                }
                else -> return
            }
        }
        if (isEnabled) {
            notification = getNotification(context, title, content, channel)
            // The lottery key also becomes the channel's visible name, and a null key becomes
            // "unl".
            notification?.let { sendNotification(context, it, channel, type ?: "unl", notificationId) }
        }
    }

    private fun sendNotification(context: Context, notification: Notification, channelId: String, channelName: String, notificationId: Int) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name come from onReceive, so each lottery gets its own channel
            // that the user can control separately.
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // Using the id from the alarm intent keeps reminders for different ids apart, while a
        // repeat with the same id replaces the earlier one.
        notificationManager.notify(notificationId, notification)

    }

    private fun getNotification(context: Context, notificationTitle: String, notificationContent: String, channel: String): Notification {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT means all reminders share one PendingIntent to
        // MainActivity.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder = NotificationCompat.Builder(context, channel)
            .setSmallIcon(R.drawable.img_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setAutoCancel(true)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.img_notification))
            .setContentIntent(pendingIntent)
        builder.setSound(uri)
        return builder.build()
    }

    companion object {
        const val ID: String = "id"
        const val LOTTERY: String = "lottery"
    }
}
