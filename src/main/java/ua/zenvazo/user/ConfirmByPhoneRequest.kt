package ua.zenvazo.user

import com.google.gson.annotations.SerializedName

/**
 * Body of verify-phone-confirm: the code sent by SMS to confirm the phone.
 */
data class ConfirmByPhoneRequest(
    @SerializedName("code") val code: String
)
