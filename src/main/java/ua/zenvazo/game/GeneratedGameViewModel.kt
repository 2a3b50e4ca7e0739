/*
 * Adds no members of its own; it only forwards the saved state, the game and the combinations
 * repository to GameViewModelImpl.
 */
package ua.zenvazo.game

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.Game
import ua.zenvazo.combinations.CombinationsRepo

class GeneratedGameViewModel(
    savedStateHandle: SavedStateHandle,
    game: Game,
    combinationsRepo: CombinationsRepo,
) : GameViewModelImpl(
    savedStateHandle = savedStateHandle,
    game = game,
    combinationsRepo = combinationsRepo,
)
