/*
 * Posts local notifications and registers the FCM token through NotificationRepo. showNotification
 * returns early when the repo reports notifications disabled. Otherwise it builds a tap intent
 * carrying the deep link, ensures the channel exists, and posts the notification. sendToken runs
 * the repo call on its coroutine scope and, on success with notifications enabled, subscribes the
 * FCM topic. One constant serves as both the notification id and the PendingIntent request code.
 */
package com.norrovo.app.shared.notification

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.BaseResult
import com.norrovo.app.shared.utils.getAppName
import com.norrovo.app.shared.utils.getCurrentDayOfMonth
import com.norrovo.app.shared.utils.getCurrentMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The default scope is a standalone IO scope, not tied to any lifecycle; sendToken returns the Job
 * so callers can join or cancel it.
 */
class NotificationManager(
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO),
    private val notificationRepo: NotificationRepo
) {

    companion object {
        const val RC_NOTIFICATION = 123
    }

    fun showNotification(
        context: Context,
        activityClazz: Class<*>,
        notification: PushNotification
    ) {
        if (notificationRepo.isNotificationEnabled().not()) {
            Timber.w("Notification is disabled!")
            return
        }

        Timber.d("showNotification: $notification")

        val title = notification.title
        val message = notification.message
        val deepLink = notification.deepLink

        val intent = Intent(context, activityClazz).apply {
            // NEW_TASK is required to start an activity from a non-activity context, and CLEAR_TOP
            // brings an existing instance of the target forward instead of stacking another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            putExtras(
                bundleOf(
                    "EXTRAS_DEEP_LINK" to deepLink
                )
            )
        }

        // The request code is fixed, so FLAG_UPDATE_CURRENT makes the newest deep link replace the
        // extras of any pending intent still live. IMMUTABLE is mandatory on Android 12 and above.
        val pendingIntent = PendingIntent.getActivity(
            context,
            RC_NOTIFICATION,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The package name doubles as the channel id, so the app uses a single channel.
        val channelId = context.packageName
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every notification; an existing id keeps the same channel rather than
            // creating a second one.
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getAppName(),
                    android.app.NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }

        // The fixed id means each new notification replaces the previous one instead of stacking.
        notificationManager.notify(RC_NOTIFICATION, notificationBuilder.build())
    }

    /**
     * Returns a special icon for two fixed (day, month) pairs, for example day 14 with month 1.
     * Every other date gets the default icon.
     */
    private fun getNotificationIcon(): Int {
        val day = getCurrentDayOfMonth()
        val month = getCurrentMonth()

        return if (day == 1 && month == 0) {
            R.drawable.ic_unl_new_year
        } else if (day == 14 && month == 1) {
            R.drawable.ic_unl_valentine_day
        } else {
            R.drawable.ic_unl
        }
    }

    fun sendToken(token: String): Job {
        return coroutineScope.launch(Dispatchers.IO) {
            // Only SendToken and BaseResult.Error are acted on; any other result is ignored
            // silently.
            when (val result = notificationRepo.sendToken(token)) {
                is NotificationResult.SendToken -> {
                    Timber.d("FCM token was sent $token")

                    // Checked again here so that a token refresh does not re-subscribe a user who
                    // turned notifications off.
                    if (notificationRepo.isNotificationEnabled()) {
                        NotificationFirebaseService.subscribeTopic()
                    }
                }

                is BaseResult.Error -> {
                    Timber.w("Failed to send FCM token $token. ErrorType=${result.type} Message=${result.remoteMessage}")
                }

                else -> {}
            }
        }
    }
}
