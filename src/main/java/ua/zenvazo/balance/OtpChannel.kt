/*
 * Names the channel a one-time code is sent through and maps it to and from lowercase wire
 * strings.
 */
package ua.zenvazo.balance

enum class OtpChannel {
    UNKNOWN,

    SMS,

    EMAIL;

    override fun toString(): String = when (this) {
        UNKNOWN -> ""
        SMS -> "sms"
        EMAIL -> "email"
    }
}

/**
 * Matching is exact and case-sensitive, so "SMS" or "" yields UNKNOWN.
 */
fun String.toOtpChannel(): OtpChannel = when (this) {
    "sms" -> OtpChannel.SMS
    "email" -> OtpChannel.EMAIL
    else -> OtpChannel.UNKNOWN
}
