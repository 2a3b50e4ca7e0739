package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Request model for ticket registration API
 */
data class RegisterTicketRequest(
    @SerializedName("action_id") val actionId: Int,
    @SerializedName("ticket") val ticket: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("mail") val mail: String? = null,
    @SerializedName("fio") val fio: String? = null,
    @SerializedName("recaptcha3") val recaptcha3: String? = null,
)
