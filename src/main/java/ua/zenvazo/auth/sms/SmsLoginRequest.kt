/*
 * Gson body sending an SMS code together with a phone number.
 */
package ua.zenvazo.auth.sms

import com.google.gson.annotations.SerializedName

data class SmsLoginRequest(
    @SerializedName("code") val code: String,
    @SerializedName("phone") val phone: String,
)
