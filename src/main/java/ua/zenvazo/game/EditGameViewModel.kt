/*
 * Adds no members of its own and passes its saved state, game and combinations repository straight
 * to GameViewModelImpl.
 */
package ua.zenvazo.game

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.Game
import ua.zenvazo.combinations.CombinationsRepo

class EditGameViewModel(
    savedStateHandle: SavedStateHandle,
    game: Game,
    combinationsRepo: CombinationsRepo,
) : GameViewModelImpl(savedStateHandle, game, combinationsRepo)
