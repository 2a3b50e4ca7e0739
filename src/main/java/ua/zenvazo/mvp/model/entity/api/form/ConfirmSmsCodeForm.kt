package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * The phone the code was sent to and the code the user typed.
 */
data class ConfirmSmsCodeForm(
    @SerializedName("phone") val phone: String,
    @SerializedName("code") val code: String
)
