package ua.zenvazo.ticket.win

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the JSON keys number, type and check; when not given, type is sent as 0 and
 * check as 1.
 */
internal data class CheckScanTicketRequest(
    @SerializedName("number")
    val ticketNumber: String,
    @SerializedName("type")
    val type: Int = 0, // Число, но смысл до конца не понятен
    @SerializedName("check")
    val check: Int = 1, // Число, но смысл до конца не понятен
)
