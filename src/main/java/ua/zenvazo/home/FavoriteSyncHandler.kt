/*
 * Syncs favorites for one combination by wrapping it in a single-element list for the favorite
 * view model.
 */
package ua.zenvazo.home

import com.norrovo.app.shared.game.UiCombination

import ua.zenvazo.favorite.FavoriteViewModel

internal class FavoriteSyncHandler(
    private val favoriteViewModel: FavoriteViewModel,
) : (UiCombination) -> Unit {

    override fun invoke(combination: UiCombination) {
        favoriteViewModel.syncFavorites(listOf(combination))
    }
}
