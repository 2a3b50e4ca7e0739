package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

/**
 * Second withdrawal step: the key from the e-mail, sent with the card or phone and the profile's name.
 */
data class ConfirmKeyToWithdrawMoneyForm(
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("card") val card: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("payType") val payType: String,
    @SerializedName("key") val key: String
)
