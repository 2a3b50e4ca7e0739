/*
 * Gson payload carrying a ticket count and the list of instant tickets.
 */
package ua.zenvazo.blitz.ticket

import com.google.gson.annotations.SerializedName

data class GetInstantTicketResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("tickets")
    val tickets: List<InstantTicket>
)
