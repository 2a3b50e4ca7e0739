package ua.zenvazo.auth.ui

import kotlinx.serialization.Serializable

/**
 * userId defaults to 0L so callers may omit it; phone and type are required.
 */
@Serializable
data class SmsConfirmScreen(
    val phone: String,
    val userId: Long = 0L,
    val type: Type
) {
    enum class Type { EMAIL_CONFIRM, PHONE_CONFIRM }
}
