/*
 * Password-change body, which Gson writes under the JSON keys password and npassword.
 */
package ua.zenvazo.user

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("password")
    val currentPassword: String,
    @SerializedName("npassword")
    val newPassword: String
)
