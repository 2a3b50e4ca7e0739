/*
 * When invoked, writes the count captured at construction plus one into the view model's per-game
 * count for its game.
 */
package ua.zenvazo.lottery

import com.norrovo.app.shared.game.GameId

class BuyOneClickListIncrement(
    private val buyOneClickViewModel: BuyOneClickViewModel,
    private val gameId: GameId,
    private val count: Int
) : () -> Unit {
    override fun invoke() {
        buyOneClickViewModel.perGameCount[gameId] = count + 1
    }
}
