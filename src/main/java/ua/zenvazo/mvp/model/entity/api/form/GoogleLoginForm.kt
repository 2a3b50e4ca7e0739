package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * The ID token One Tap returned, for the server to check.
 */
data class GoogleLoginForm(
    @SerializedName("id_token") val idToken: String
)
