/*
 * Request body for sending an SMS; Gson serializes it with snake_case keys such as sms_type.
 */
package ua.zenvazo.mvp.model.entity.api.form

import com.google.gson.annotations.SerializedName

data class SmsRequestForm(
        @SerializedName("phone")
        val phone:String,
        @SerializedName("sms_type")
        val smsType:String = "1",
        @SerializedName("recaptcha3")
        val recaptcha3:String = ""
)
