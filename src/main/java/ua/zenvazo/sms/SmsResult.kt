package ua.zenvazo.sms

import com.norrovo.app.shared.core.BaseResult

/**
 * What SmsViewModel emits: the code read from an incoming SMS.
 */
sealed interface SmsResult : BaseResult {
    data class SmsCode(val code: String) : SmsResult
}
