/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, turning notification payloads into
 * local notifications through NotificationManager and forwarding tokens to it. The companion holds
 * a shared AppInfo that init sets and that topic subscription and message handling both read. init
 * must run first: it stores AppInfo, then fetches the token. That token goes to
 * NotificationManager.sendToken, which may call back into subscribeTopic. onMessageReceived reads
 * appInfo without an initialization check, so init has to have run before any message arrives.
 */
package com.norrovo.app.shared.notification

import android.content.Context
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.messaging
import com.norrovo.app.shared.core.AppInfo
import com.norrovo.app.shared.modules.provideNotificationManager
import com.norrovo.app.shared.utils.getCurrentTime
import timber.log.Timber

class NotificationFirebaseService : FirebaseMessagingService() {

    companion object {

        /**
         * Shared by every service instance and the companion functions; only init assigns it.
         */
        private lateinit var appInfo: AppInfo

        fun init(appInfo: AppInfo, context: Context) {
            this.appInfo = appInfo

            // Runs after the assignment so that the async chain (token fetch, then sendToken, then
            // subscribeTopic) finds appInfo already set.
            fetchToken(context)
        }

        private fun fetchToken(context: Context) {
            // On failure the listener only logs and returns; nothing here retries the fetch.
            Firebase.messaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful.not()) {
                    Timber.w("Fetching FCM token failed")
                    Timber.e(task.exception)
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // The companion cannot reach the instance field set in onCreate, so it obtains its
                // own manager from the provider.
                val notificationManager = provideNotificationManager(context)

                notificationManager.sendToken(token = token!!)
            }
        }

        fun subscribeTopic() {
            // Calling this before init logs a warning and does nothing.
            if (!::appInfo.isInitialized) {
                Timber.w("subscribeTopic app info is not initialized!")
                return
            }

            val topicName = appInfo.fcmTopic

            Timber.d("subscribeTopic $topicName")
            Firebase.messaging.subscribeToTopic(topicName)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.d("Subscribed to topic $topicName")
                    } else {
                        Timber.w("Failed to subscribe to topic $topicName")
                    }
                }
        }

        fun unsubscribeTopic() {
            if (!::appInfo.isInitialized) {
                Timber.w("unsubscribeTopic app info is not initialized!")
                return
            }

            val topicName = appInfo.fcmTopic

            Timber.d("unsubscribeTopic $topicName")
            Firebase.messaging.unsubscribeFromTopic(topicName)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Timber.d("Unsubscribed from topic $topicName")
                    } else {
                        Timber.w("Failed to unsubscribe from topic $topicName")
                    }
                }
        }
    }

    /**
     * Assigned in onCreate; onMessageReceived and onNewToken both depend on it.
     */
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()

        notificationManager = provideNotificationManager(applicationContext)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        Timber.d("onMessageReceived: $message")

        val receivedAt = getCurrentTime()
        val notification = message.notification

        // Data-only messages carry no notification payload and are dropped here without being
        // shown.
        if (notification == null) {
            Timber.w("Notification is null!")
            return
        }

        // A missing title or body becomes an empty string, and a missing "deep_link" data entry
        // becomes an empty string as well.
        notificationManager.showNotification(
            context = applicationContext,
            activityClazz = appInfo.launcherActivityClazz,
            notification = PushNotification(
                title = notification.title ?: "",
                message = notification.body ?: "",
                timestamp = receivedAt,
                deepLink = message.data["deep_link"] ?: ""
            )
        )
    }

    override fun onDeletedMessages() {
        Timber.d("onDeletedMessages")
    }

    override fun onNewToken(token: String) {
        Timber.d("onNewToken $token")
        // Returns right away, because sendToken launches its own coroutine.
        notificationManager.sendToken(token)
    }
}
