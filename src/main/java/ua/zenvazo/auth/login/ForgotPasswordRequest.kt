package ua.zenvazo.auth.login

import com.google.gson.annotations.SerializedName

/**
 * Body of the forgotten-password request: the e-mail the new password goes to.
 */
data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String
)
