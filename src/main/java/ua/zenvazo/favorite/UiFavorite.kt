/*
 * Represents a saved favorite combination as a swipeable list item and converts it to a
 * RemoteCombination. Only id, gameId, balls, ballsStake, bonusBall and uiBooster feed that
 * conversion; imageUrl and boosters are not read by it.
 */
package ua.zenvazo.favorite

import com.norrovo.app.shared.game.BallsStake
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.RemoteBooster
import com.norrovo.app.shared.game.RemoteBoosters
import com.norrovo.app.shared.game.RemoteCombination
import com.norrovo.app.shared.game.UiBooster
import ua.zenvazo.ui.ContextListItem

data class UiFavorite(
    val id: Long,
    val gameId: GameId,
    val balls: List<Int>,
    val ballsStake: BallsStake,
    val bonusBall: Int,
    var imageUrl: String = "",
    var boosters: RemoteBoosters = RemoteBoosters(),
    var uiBooster: UiBooster = UiBooster(),
): ContextListItem {

    override val isSwipeEnabled: Boolean
        get() = true

    fun toRemoteCombination(): RemoteCombination {
        // The price comes from the selected booster for this gameId, so changing uiBooster before
        // the call changes the price.
        val price: Int = uiBooster.toGameBooster().getPrice(gameId)
        val booster: RemoteBooster = uiBooster.toRemoteBooster()
        // Arguments are positional, so their order must match RemoteCombination's constructor; the
        // fourth is passed as an empty string.
        return RemoteCombination(
            id,
            booster,
            balls,
            "",
            gameId,
            price,
            ballsStake,
            bonusBall
        )
    }
}
