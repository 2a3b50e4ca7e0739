/*
 * Gson model of a ticket list reply, with a list of tickets plus count and flag fields; JSON keys
 * are lowercase and differ from property names.
 */
package ua.zenvazo.ticket

import com.google.gson.annotations.SerializedName

/**
 * hasWin is typed as String, unlike the Boolean hasUnchecked, so it keeps the JSON value as text.
 */
data class TicketsResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("tickets")
    val tickets: List<RemoteTicket>,
    @SerializedName("hasunchecked")
    val hasUnchecked: Boolean,
    @SerializedName("haswin")
    val hasWin: String,
    @SerializedName("hold")
    val holdCount: Int,
    @SerializedName("wincount")
    val winCount: Int,
    @SerializedName("unchecked")
    val uncheckedCount: Int
)
