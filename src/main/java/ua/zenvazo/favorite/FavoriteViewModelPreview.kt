/*
 * Gives a FavoriteViewModel whose four overrides are empty, so calls to it make no repository
 * calls, emit no results, change no state and show no popups.
 */
package ua.zenvazo.favorite

import android.content.Context
import com.norrovo.app.shared.game.UiCombination

class FavoriteViewModelPreview : FavoriteViewModel() {
    override fun addFavorite(
        context: Context,
        combination: UiCombination
    ) {
    }

    override fun removeFavorite(
        context: Context,
        combination: UiCombination
    ) {
    }

    override fun validateFavorite(combination: UiCombination) {
    }

    override fun syncFavorites(combinations: List<UiCombination>) {
    }
}
