/*
 * Holds one ticket as Gson parses it from JSON, with each field falling back to its default when
 * the key is absent and the status text mapped by TicketStatusAdapter. Transient fields are
 * skipped by Gson and set later by other code. The ticket acts as a list item whose swipe depends
 * on status and can be turned into a GameTicket. Equality and hashing use only four fields.
 */
package ua.zenvazo.ticket

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.toGameIdInt
import ua.zenvazo.ui.ContextListItem

data class RemoteTicket(
    @SerializedName("id") val id: String? = null,
    @SerializedName("num") val num: Int = 0,
    @SerializedName("order_id") val orderId: Int = 0,
    @SerializedName("txn_id") val txnId: Int = 0,
    @SerializedName("date") val date: List<Long> = listOf(),
    @SerializedName("price") val price: Double = 0.0,
    @JsonAdapter(TicketStatusAdapter::class)
    @SerializedName("status") var status: TicketStatus = TicketStatus.UNKNOWN,
    @SerializedName("buy_channel") val buyChannel: String = "android_unl",
    @SerializedName("combinations") var combinations: List<RemoteCombination> = listOf(),
    @SerializedName("exchange_num") val exchangeTicketNumber: String = "",
    @SerializedName("exchange_original") val exchangeOriginal: Boolean = false,
    @SerializedName("exchange_ticket") val exchangeTicket: Boolean = false,
    @SerializedName("game") val game: GameId = GameId.UNKNOWN,
    @SerializedName("game_number") val gameNumber: List<Int> = listOf(),
    @SerializedName("p_getway") val getway: String = "android_unl",
    @SerializedName("results") val resultsMap: TicketGameResults = TicketGameResults(),
    @SerializedName("sale_date") val saleDate: Long = 0L,
    @SerializedName("ticket_number") val ticketNumber: String = "",
    @SerializedName("amount") var win: Double = 0.0,
    // Unless given, the paid amount starts out equal to the win amount. Gson builds a parsed ticket
    // before it fills win, so paid stays 0 there.
    @Transient var paid: Double = win,
    @SerializedName("tax_total") val taxTotal: Double = 0.0,
    @SerializedName("wartax") var warTax: Double = 0.0,
    @SerializedName("tax") var tax: Double = 0.0,
    @SerializedName("donat") val donatEmail: String? = null,
    @Transient var resultList: List<TicketGameResult> = listOf(),
    @Transient var imageUrl: String = "",
    @Transient var basePrice: Int = 0
) : ContextListItem {

    // Swiping is allowed only for WIN_RECEIVED and LOSE, so every other status, UNKNOWN included,
    // blocks it.
    override val isSwipeEnabled: Boolean get() = status == TicketStatus.WIN_RECEIVED || status == TicketStatus.LOSE

    // The price is cut to an Int, so 12.99 becomes 12, and num is passed as text.
    fun toGameTicket(): GameTicket = GameTicket(
        num.toString(),
        game.toGameIdInt(),
        price.toInt(),
        saleDate,
        combinations
    )

    // Tickets are identified by number, order, ticket number and status only.
    override fun hashCode(): Int {
        // With num 2 and orderId 5, this step gives 67 before the ticket number is mixed in;
        // overflow wraps around with no error.
        var result = num * 31 + orderId
        result = result * 31 + ticketNumber.hashCode()
        result = result * 31 + status.hashCode()
        return result
    }

    // These are the same four fields hashCode uses, so equal tickets hash alike; since status is a
    // var, setting it changes both results.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or a subclass instance fails here.
        if (javaClass != other?.javaClass) return false
        other as RemoteTicket
        return num == other.num && orderId == other.orderId && ticketNumber == other.ticketNumber &&
            status == other.status
    }
}
