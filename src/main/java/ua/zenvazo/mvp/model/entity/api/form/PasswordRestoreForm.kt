package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * The e-mail the new password or the restore link goes to.
 */
data class PasswordRestoreForm(
    @SerializedName("email") val email: String
)
