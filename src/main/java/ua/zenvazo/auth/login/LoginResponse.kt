/*
 * Login reply parsed by Gson; the user comes from the info key, and token may be null.
 */
package ua.zenvazo.auth.login

import com.google.gson.annotations.SerializedName
import ua.zenvazo.user.AuthUser

data class LoginResponse(
    @SerializedName("info")
    val user: AuthUser,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("need_sms")
    val needSms: Boolean
)
