/*
 * Defines the operations a favorites view model must provide for combinations: validate, add,
 * remove and sync a list. Refresh is overridden to do nothing.
 */
package ua.zenvazo.favorite

import android.content.Context

import com.norrovo.app.shared.core.BaseViewModel
import com.norrovo.app.shared.game.UiCombination

abstract class FavoriteViewModel : BaseViewModel() {
    override fun refresh() {}
    abstract fun validateFavorite(combination: UiCombination)
    abstract fun addFavorite(context: Context, combination: UiCombination)
    abstract fun removeFavorite(context: Context, combination: UiCombination)
    abstract fun syncFavorites(combinations: List<UiCombination>)
}
