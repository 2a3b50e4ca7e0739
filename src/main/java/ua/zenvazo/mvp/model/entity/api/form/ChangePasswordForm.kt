/*
 * Gson body for a password change, mapping the two fields to the password and npassword keys.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class ChangePasswordForm(
    @SerializedName("password")
    val currentPassword: String = "",
    @SerializedName("npassword")
    val newPassword: String = ""
)
