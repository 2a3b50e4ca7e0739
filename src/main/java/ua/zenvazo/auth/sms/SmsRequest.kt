/*
 * Gson body carrying only a phone number, under the "phone" key.
 */
package ua.zenvazo.auth.sms

import com.google.gson.annotations.SerializedName

data class SmsRequest(
    @SerializedName("phone") val phone: String
)
