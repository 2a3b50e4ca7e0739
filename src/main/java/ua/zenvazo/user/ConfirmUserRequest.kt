package ua.zenvazo.user

import com.google.gson.annotations.SerializedName

/**
 * Body of edituserinfo-confirm: the code sent to confirm a profile edit.
 */
data class ConfirmUserRequest(
    @SerializedName("code") val code: String
)
