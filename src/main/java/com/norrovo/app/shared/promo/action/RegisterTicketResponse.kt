/*
 * Holds the Gson-mapped reply to a ticket registration; only status is required.
 */
package com.norrovo.app.shared.promo.action

import com.google.gson.annotations.SerializedName

/**
 * Response model for ticket registration API
 */
data class RegisterTicketResponse(
    @SerializedName("status") val status: String,
    @SerializedName("ticket") val ticket: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("msg") val message: String? = null,
) {
    /**
     * Exact, case-sensitive match; any other status string reads as failure.
     */
    val isSuccess: Boolean get() = status == "success"
}
