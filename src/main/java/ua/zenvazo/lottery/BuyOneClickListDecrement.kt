/*
 * When invoked, writes the count captured at construction minus one into the view model's per-game
 * count for its game.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.game.GameId

class BuyOneClickListDecrement(
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val gameId: GameId,
    private val count: Int
) : () -> Unit {
    override fun invoke() {
        buyOneClickViewModel.perGameCount[gameId] = count - 1
    }
}
