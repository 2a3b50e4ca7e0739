/*
 * Request body that Gson serializes with the ticket number under "number".
 */
package ua.zenvazo.ticket.win

import com.google.gson.annotations.SerializedName

data class CheckTicketRequest(
    @SerializedName("number")
    val ticketNumber: String,
)
