/*
 * Sends one chosen combination to the server as a game ticket and passes the repo's response on
 * through resultFlow.
 */
package ua.zenvazo.combinations

import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.combinations.CombinationGenerator
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

class CombinationViewModelImpl(
    combinationGenerator: CombinationGenerator,
    private val combinationsRepo: CombinationsRepo,
) : CombinationViewModel(combinationGenerator) {

    override fun createGameTicket(gameId: GameId, combination: MutableState<UiCombination>) {
        // Inside the coroutine the combination is validated for the game, converted to its remote
        // form and wrapped in a one-element list; the response is emitted whatever its outcome.
        launch {
            val combinationResponse = combinationsRepo.createGameTickets(
                gameId = gameId,
                combinations = listOf(validateCombination(gameId, combination).toRemoteCombination()),
            )

            resultFlow.emit(combinationResponse)
        }
    }
}
