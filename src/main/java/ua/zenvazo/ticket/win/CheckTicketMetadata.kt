/*
 * Describes the game a checked ticket belongs to, and Gson reads the "image" key into imageUrl.
 */
package ua.zenvazo.ticket.win

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId

data class CheckTicketMetadata(
    @SerializedName("id")
    val id: GameId,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val imageUrl: String,
)
