/*
 * Stores the given key as the selected favorite, then raises the delete-dialog flag, so the dialog
 * acts on that single favorite.
 */
package ua.zenvazo.favorite

import androidx.compose.runtime.MutableState

private class SelectFavoriteForDelete(
    private val selectedFavoriteId: MutableState<String>,
    private val showDeleteFavoritesDialog: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(favoriteKey: String) {
        selectedFavoriteId.value = favoriteKey
        showDeleteFavoritesDialog.value = true
    }
}
