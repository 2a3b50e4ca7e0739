/*
 * Creates a game ticket from a game's combination by delegating to the combination view model. The
 * mutable state holder itself is passed on, not its current value.
 */
package ua.zenvazo.home

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

internal class GameTicketHandler(
    private val combinationViewModel: CombinationViewModel,
) : (GameId, MutableState<UiCombination>) -> Unit {

    override fun invoke(game: GameId, combination: MutableState<UiCombination>) {
        combinationViewModel.createGameTicket(game, combination)
    }
}
