/*
 * Gson body pairing an SMS code with the "user_id" and "uuid" keys.
 */
package ua.zenvazo.auth.sms

import com.google.gson.annotations.SerializedName

data class SmsConfirmRequest(
    @SerializedName("code") val code: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("uuid") val uuid: String
)
