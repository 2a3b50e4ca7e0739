/*
 * Delegates to NotificationRepo inside launched coroutines. Only sendToken emits its result to
 * resultFlow, and the setNotificationEnabled result is discarded.
 */
package com.norrovo.app.shared.notification

class NotificationViewModelImpl(
    private val notificationRepo: NotificationRepo,
) : NotificationViewModel() {

    override fun sendToken(token: String) {
        launch { resultFlow.emit(notificationRepo.sendToken(token)) }
    }

    override fun isNotificationEnabled(): Boolean {
        return notificationRepo.isNotificationEnabled()
    }

    override fun setNotificationEnabled(enabled: Boolean) {
        launch { notificationRepo.setNotificationEnabled(enabled) }
    }
}
