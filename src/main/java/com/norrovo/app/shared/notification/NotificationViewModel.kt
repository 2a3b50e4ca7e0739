/*
 * UI-facing contract for notification settings and token upload. refresh is a no-op because there
 * is nothing to reload.
 */
package com.norrovo.app.shared.notification

import com.norrovo.app.shared.core.BaseViewModel

abstract class NotificationViewModel : BaseViewModel() {

    abstract fun isNotificationEnabled(): Boolean

    override fun refresh() {}

    abstract fun sendToken(token: String)

    abstract fun setNotificationEnabled(enabled: Boolean)
}
