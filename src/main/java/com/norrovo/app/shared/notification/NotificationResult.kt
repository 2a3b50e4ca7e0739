/*
 * Singleton success results that NotificationRepo returns as BaseResult, one for each operation.
 */
package com.norrovo.app.shared.notification

import com.norrovo.app.shared.core.BaseResult

sealed interface NotificationResult : BaseResult {

    data object SendToken : NotificationResult

    data object SetNotificationEnabled : NotificationResult
}
