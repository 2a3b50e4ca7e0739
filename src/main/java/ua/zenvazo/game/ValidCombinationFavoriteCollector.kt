/*
 * Flow collector that, on each emitted true, asks the favorite view model to validate the selected
 * combination. False values are ignored.
 */
package ua.zenvazo.game

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.UiCombination

import kotlinx.coroutines.flow.FlowCollector

import ua.zenvazo.favorite.FavoriteViewModel

class ValidCombinationFavoriteCollector(
    val favoriteViewModel: FavoriteViewModel,
    val selectedCombination: MutableState<UiCombination>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The selection is read at emission time, not when the collector was built.
            favoriteViewModel.validateFavorite(selectedCombination.value)
        }
    }
}
