/*
 * Gson model of one favorite. validate sorts balls in place and fills the transient fields from
 * the game's LotteryConfigs entry, and toUiFavorite maps the result to a UiFavorite.
 */
package ua.zenvazo.favorite

import com.google.gson.annotations.SerializedName
import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteBoosters
import com.norrovo.app.shared.lottery.LotteryConfigs

data class RemoteFavorite(
    @SerializedName("id") val id: Long,
    @SerializedName("game") val gameId: GameId,
    @SerializedName("combination") val balls: MutableList<Int>,
    @SerializedName("balls_stake") val ballsStake: BallsStake,
    @SerializedName("bonus_ball") val bonusBall: Int,
    @Transient
    var imageUrl: String = "",
    @Transient
    var boosters: RemoteBoosters = RemoteBoosters()
) {

    fun validate() {
        balls.sort()
        LotteryConfigs.getConfig(gameId).apply {
            // Inside apply, a bare imageUrl or boosters resolves to the config, so the label picks
            // this object's fields.
            this@RemoteFavorite.imageUrl = imageUrl
            this@RemoteFavorite.boosters = boosters
        }
    }

    fun toUiFavorite(): UiFavorite {
        return UiFavorite(id, gameId, balls, ballsStake, bonusBall, imageUrl, boosters,
            LotteryConfigs.getConfig(gameId).booster.toUiBooster().apply {
                // A nonzero system value becomes the ball count, so 7 balls gives 7, while zero
                // stays zero.
                if (system.intValue != 0)
                    system.intValue = balls.size
            }
        )
    }
}
