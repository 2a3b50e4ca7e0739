/*
 * Adds a combination to favorites. The game's combination state first goes through the combination
 * view model's validation, and whatever that returns is passed with the context to the favorite
 * view model.
 */
package ua.zenvazo.home

import android.content.Context

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.combinations.CombinationViewModel
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

import ua.zenvazo.favorite.FavoriteViewModel

internal class FavoriteAddHandler(
    private val favoriteViewModel: FavoriteViewModel,
    private val context: Context,
    private val combinationViewModel: CombinationViewModel,
) : (GameId, MutableState<UiCombination>) -> Unit {

    override fun invoke(game: GameId, combination: MutableState<UiCombination>) {
        favoriteViewModel.addFavorite(context, combinationViewModel.validateCombination(game, combination))
    }
}
