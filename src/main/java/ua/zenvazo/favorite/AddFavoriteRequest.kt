/*
 * Gson request body that sends a game id under "game" and numbers under "combination".
 */
package ua.zenvazo.favorite

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId

data class AddFavoriteRequest(
    @SerializedName("game") val gameId: GameId, @SerializedName("combination") val combination: List<Int>
)
