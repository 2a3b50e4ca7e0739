/*
 * Turns incoming push messages into a single system notification that opens MainActivity.
 * onMessageReceived checks the session's global notification switch and passes only the
 * notification payload's body to sendNotification. sendNotification builds the notification, makes
 * sure the "default" channel exists on Android O and later, and then posts it.
 */
package ua.zenvazo.app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.mvp.model.session.Session
import ua.zenvazo.ui.activity.MainActivity

class FirebaseNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        if (Session.isNotificationsEnabled()) {
            // Messages with no notification payload or no body, such as data-only messages, post
            // nothing.
            message.notification?.body?.let { sendNotification(it) }
        }
    }

    private fun sendNotification(messageBody: String) {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every push reuse the same PendingIntent to
        // MainActivity.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "default")
            .setSmallIcon(R.drawable.img_notification)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    App.context.resources,
                    R.drawable.img_notification
                )
            )
            .setContentIntent(pendingIntent)
        notificationBuilder.setSound(defaultSoundUri)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id "default" matches the one given to the builder above; on O and later the
            // notification is posted to that channel.
            val channel = NotificationChannel("default", "unl_firebase_channel", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Because the id is always 0, each new push replaces the previous push notification
        // instead of stacking under it.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun onNewToken(token: String) {

    }
}
