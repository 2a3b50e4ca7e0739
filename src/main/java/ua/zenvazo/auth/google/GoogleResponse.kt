package ua.zenvazo.auth.google

import com.google.gson.annotations.SerializedName
import ua.zenvazo.user.AuthUser

/**
 * Response by Google Account.
 *
 * @param user - user info.
 * @param token - authorization token.
 */
data class GoogleResponse(
    @SerializedName("info")
    val user: AuthUser? = null,
    @SerializedName("token")
    val token: String? = null
)
