/*
 * Holds the ticket-check payload that Gson fills from the JSON keys named by @SerializedName, so
 * "game" becomes metadata and "methods" becomes payMethods.
 */
package ua.zenvazo.ticket.win

import com.google.gson.annotations.SerializedName

internal data class CheckTicketInfo(
    @SerializedName("game")
    val metadata: CheckTicketMetadata,
    @SerializedName("methods")
    val payMethods: List<String>,
    @SerializedName("number")
    val number: String,
    @SerializedName("prize")
    val prize: Double,
    @SerializedName("paid")
    val paid: Double,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("warTax")
    val warTax: Double,
)
