/*
 * Removes a combination from favorites in the same way as adding one. The game's combination state
 * is validated by the combination view model first, and the validated result goes with the context
 * to the favorite view model's removal.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

import ua.zenvazo.favorite.FavoriteViewModel

internal class FavoriteRemoveHandler(
    private val favoriteViewModel: FavoriteViewModel,
    private val context: Context,
    private val combinationViewModel: CombinationViewModel,
) : (GameId, MutableState<UiCombination>) -> Unit {

    override fun invoke(game: GameId, combination: MutableState<UiCombination>) {
        favoriteViewModel.removeFavorite(context, combinationViewModel.validateCombination(game, combination))
    }
}
