package ua.zenvazo.favorite

import android.content.Context
import androidx.lifecycle.SavedStateHandle

/**
 * Every override is a no-op, so favorites stays an empty RemoteList.
 */
class FavoritesViewModelPreview(savedStateHandle: SavedStateHandle): FavoritesViewModel(savedStateHandle) {
    override val screen: Any = Unit
    override suspend fun getFavorites(loadNext: Boolean) {}
    override fun createGameTickets(favorites: List<UiFavorite>) {}
    override fun createGameTicket(favorite: UiFavorite) {}
    override fun removeFavorite(context: Context, favorite: UiFavorite) {}
    override fun removeFavorites(context: Context, favorites: List<UiFavorite>) {}
}
