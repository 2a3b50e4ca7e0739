/*
 * Gson model of a ticket check reply holding a status, ticket details, and win, net win and tax
 * amounts.
 */
package ua.zenvazo.scanner

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CheckBlitzTicketResponse(
    @JsonAdapter(ScannerTicketStatusAdapter::class)
    @SerializedName("responseCode") val status: ScannerTicketStatus,
    @SerializedName("ticketNumber") val ticketNumber: String? = "",
    @SerializedName("coverpic") var imageUrl: String? = "",
    @SerializedName("gameName") var gameName: String? = "",
    @SerializedName("winningAmount") val win: Double,
    @SerializedName("netWinningAmount") var netWin: Double,
    @SerializedName("taxAmount") var tax: Double,
    @Transient var warTax: Double = 0.0
)
