/*
 * Callback that turns a ticket request for a game and combination into a ticket creation call, but
 * only for signed-in users.
 */
package ua.zenvazo.home

import android.content.Context
import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination
import ua.zenvazo.core.AppMode
import ua.zenvazo.utils.showAuthorizeDialog

internal class GameTicketRequestHandler(
    private val context: Context,
    private val combinationViewModel: CombinationViewModel
) : (GameId, MutableState<UiCombination>) -> Unit {
    override fun invoke(gameId: GameId, combination: MutableState<UiCombination>) {
        // Guests have to sign in before a ticket can be created
        if (AppMode.isGuest()) {
            context.showAuthorizeDialog(true)
            // Returning here means a guest's request never reaches the view model, so no ticket is
            // requested.
            return
        }
        // The combination is passed as the MutableState object itself, so the view model gets the
        // same state instance the caller holds.
        combinationViewModel.createGameTicket(gameId = gameId, combination = combination)
    }
}
