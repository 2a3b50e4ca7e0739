/*
 * Same keys as AddFavoriteRequest, plus an Int bonusBall serialized under the JSON key
 * "bonus_ball".
 */
package ua.zenvazo.favorite

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.GameId

data class AddFavoriteRequestLoto636(
    @SerializedName("game") val gameId: GameId, @SerializedName("combination") val combination: List<Int>, @SerializedName("bonus_ball") val bonusBall: Int
)
