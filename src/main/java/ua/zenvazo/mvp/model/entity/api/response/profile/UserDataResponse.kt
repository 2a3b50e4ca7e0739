package ua.zenvazo.mvp.model.entity.api.response.profile

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a missing key keeps its empty value. useLastCard is 1 or 0.
 */
class UserDataResponse(
    @SerializedName("login") val login: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("phone") val phone: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("surname") val surname: String = "",
    @SerializedName("patronymic") val patronymic: String = "",
    @SerializedName("birth") val birth: String = "",
    @SerializedName("useLastCard") val useLastCard: Int = 0,
    @SerializedName("cardMask") val cardMask: String = "",
    @SerializedName("isVerified") val isVerified: Boolean = false
)
