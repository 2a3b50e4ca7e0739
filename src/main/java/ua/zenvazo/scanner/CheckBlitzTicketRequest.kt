/*
 * Gson request body for a ticket number; the username falls back to a fixed default.
 */
package ua.zenvazo.scanner

import com.google.gson.annotations.SerializedName

data class CheckBlitzTicketRequest(
    @SerializedName("number") val ticketNumber: String,
    @SerializedName("username") val userName: String = "lotoonline_user"
)
