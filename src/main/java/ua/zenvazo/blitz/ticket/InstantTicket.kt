/*
 * One purchased instant ticket, decoded by Gson from the server's fields, plus display properties.
 */
package ua.zenvazo.blitz.ticket

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.core.ScreenOrientation

data class InstantTicket(
    @SerializedName("ticket_id")
    val id: String,
    @SerializedName("game")
    val gameId: Long,
    @SerializedName("buy_date")
    val buyDate: Long,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("return_bet")
    val returnBet: Double,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("wartax")
    val warTax: Double,
    @SerializedName("tax_total")
    val taxTotal: Double,
    @SerializedName("win")
    val win: Double,
    @Transient
    var name: String,
    @Transient
    var imageUrl: String?,
    @Transient
    var orientation: ScreenOrientation,
    @Transient
    var date: String = "",
    @Transient
    var time: String = "",
)
