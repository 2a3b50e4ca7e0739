package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * The whole profile is sent back with each edit; useLastCard is 1 or 0.
 */
data class EditUserInfoForm(
    @SerializedName("login") val login: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("patronymic") val patronymic: String,
    @SerializedName("birth") val birth: String,
    @SerializedName("useLastCard") val useLastCard: Int = 0
)
