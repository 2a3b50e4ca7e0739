/*
 * Implements every abstract action of GameViewModel as an empty body. An instance therefore keeps
 * the inherited list and selection state and its editing methods, but reset, generation, ticket
 * creation and payment do nothing.
 */
package ua.zenvazo.game

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import com.norrovo.app.shared.game.Game
import ua.zenvazo.pay.PayViewModel

class GameViewModelPreview(
    savedStateHandle: SavedStateHandle,
    game: Game,
) : GameViewModel(
    savedStateHandle = savedStateHandle,
    game = game,
) {
    override fun reset() {}

    override fun randomCombination() {}

    override fun addRandomCombination(count: Int) {}

    override fun addEmptyCombination(count: Int) {}

    override fun createGameTickets() {}

    override fun payGameTickets(
        context: Context,
        navigation: NavHostController,
        payViewModel: PayViewModel,
    ) {
    }
}
