/*
 * Gson request body that pairs a temporary id with the game tickets to add.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameTicket

data class AddTicketsRequest(
    @SerializedName("tempId")
    val tempId: String,
    @SerializedName("tickets")
    val tickets: List<GameTicket>
)
