/*
 * A ticket within an order, read from JSON by Gson, with the JSON field sum mapped to price and a
 * default value for every property. The imageUrl and basePrice properties are mutable and have no
 * serialized name.
 */
package ua.zenvazo.order

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.GameTicket
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.toGameIdInt

data class OrderTicket(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("game")
    val game: GameId = GameId.UNKNOWN,
    @SerializedName("date")
    val date: Long = 0,
    @SerializedName("sum")
    val price: Int = 0,
    @SerializedName("combinations")
    val combinations: List<RemoteCombination> = emptyList(),
    var imageUrl: String = "",
    var basePrice: Int = 0
) {
    /**
     * Builds a GameTicket from the parsed fields and turns game into its integer id. The imageUrl
     * and basePrice values are not carried over.
     */
    fun toGameTicket(): GameTicket = GameTicket(
        id = id,
        gameIdInt = game.toGameIdInt(),
        price = price,
        date = date,
        combinations = combinations
    )
}
