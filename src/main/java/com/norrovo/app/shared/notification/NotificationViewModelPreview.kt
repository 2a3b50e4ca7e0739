package com.norrovo.app.shared.notification

/**
 * Fixed stub values with no repository, so previews need no dependencies.
 */
class NotificationViewModelPreview : NotificationViewModel() {

    override fun sendToken(token: String) { }

    override fun isNotificationEnabled(): Boolean = false

    override fun setNotificationEnabled(enabled: Boolean) { }
}
