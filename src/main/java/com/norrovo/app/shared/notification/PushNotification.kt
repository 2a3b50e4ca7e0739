/*
 * Holds push message fields plus two keys for the deep link: an extras key and the FCM data key.
 */
package com.norrovo.app.shared.notification

data class PushNotification(
    val title: String,
    val message: String,
    val timestamp: Long,
    val deepLink: String,
) {


    companion object {
        const val EXTRAS_DEEP_LINK = "EXTRAS_DEEP_LINK"

        const val EXTRAS_FCM_DEEP_LINK = "deep_link"
    }
}
