/*
 * Handles a tap by index. It looks the favorite up in the current list state, stores its id as a
 * string, and only then raises the order-dialog flag, so the dialog sees the selection.
 */
package ua.zenvazo.favorite

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.norrovo.app.shared.api.data.RemoteList

private class OrderFavoriteAt(
    private val selectedFavoriteId: MutableState<String>,
    private val showOrderFavoritesDialog: MutableState<Boolean>,
    private val favoritesDelegate: State<RemoteList<UiFavorite>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        selectedFavoriteId.value = favoritesDelegate.value[index].id.toString()
        showOrderFavoritesDialog.value = true
    }
}
