/*
 * Gson-parsed reply that maps the "info" key to the user; token may be null.
 */
package ua.zenvazo.auth.sms

import com.google.gson.annotations.SerializedName
import ua.zenvazo.user.AuthUser

data class SmsLoginResponse(
    @SerializedName("info") val user: AuthUser,
    @SerializedName("token") val token: String? = null,
)
