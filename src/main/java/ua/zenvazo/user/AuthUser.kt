package ua.zenvazo.user

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import ua.zenvazo.blitz.BlitzToken

/**
 * Server profile as parsed by Gson. "sex" arrives as a number and goes through GenderAdapter, so
 * codes other than 1 or 2 become UNKNOWN.
 */
data class AuthUser(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("surname")
    val surname: String,
    @SerializedName("patronymic")
    val patronymic: String,
    @SerializedName("login")
    val login: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("phone_verified")
    val phoneVerified: Boolean,
    @SerializedName("birth")
    val birth: String,
    @SerializedName("sex")
    @JsonAdapter(GenderAdapter::class)
    val gender: Gender,
    @SerializedName("citizenship")
    val citizenship: String,
) {
    /**
     * Not sent by the server: UserRepo sets the picture saved on this device before toUiUser.
     */
    var imageUri: String? = null

    /**
     * Fields the profile payload lacks get fixed defaults: UNVERIFIED, UNKNOWN card status, no card
     * mask, withdraw limits 0.0 and an empty token.
     */
    fun toUiUser() : UiUser {
        return UiUser(
            id = id,
            name = name,
            surname = surname,
            patronymic = patronymic,
            login = login,
            birthdate = birth,
            email = email,
            phone = phone,
            gender = gender,
            verifyStatus = UserVerifyStatus.UNVERIFIED,
            phoneVerified = phoneVerified,
            citizenship = citizenship,
            cardMask = "",
            cardStatus = UserCardStatus.UNKNOWN,
            withdrawMin = 0.0,
            withdrawMax = 0.0,
            blitzToken = BlitzToken("","",""),
            imageUri = imageUri ?: ""
        )
    }

}
