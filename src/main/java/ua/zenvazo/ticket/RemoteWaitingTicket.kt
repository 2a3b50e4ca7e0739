/*
 * Holds a ticket read from JSON under Gson's serialized names and converts it to a RemoteTicket;
 * status is marked to be neither read nor written, so it keeps its WAITING_REGISTRATION default
 * unless set in code.
 */
package ua.zenvazo.ticket

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteCombination

data class RemoteWaitingTicket(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("game")
    val game: GameId = GameId.UNKNOWN,
    @SerializedName("combinations")
    val combinations: List<RemoteCombination> = emptyList(),
    @SerializedName("sum")
    val price: Int = 0,
    @SerializedName("date")
    val saleDate: Long = 0L,
    @Expose(
        deserialize = false,
        serialize = false
    )
    val status: TicketStatus = TicketStatus.WAITING_REGISTRATION,
) {
    /**
     * Copies each field unchanged except price, which widens from Int to Double, so a sum of 150
     * becomes 150.0.
     */
    fun toRemoteTicket(): RemoteTicket {
        return RemoteTicket(
            id = id,
            game = game,
            price = price.toDouble(),
            combinations = combinations,
            saleDate = saleDate,
            status = status,
        )
    }
}
