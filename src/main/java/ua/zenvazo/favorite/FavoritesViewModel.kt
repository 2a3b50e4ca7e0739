/*
 * Holds the favorites list, context-menu state and a map of expanded flags kept in the
 * SavedStateHandle. refresh and loadNext both call the subclass's getFavorites, wrapped in the
 * base class's refreshing and synchronized helpers. Subclasses supply the fetching, the ticket
 * creation and the removals.
 */
package ua.zenvazo.favorite

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.core.SavedMutableStateMap
import com.norrovo.app.shared.filter.FilterViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import ua.zenvazo.ui.ContextMenuState

abstract class FavoritesViewModel(savedStateHandle: SavedStateHandle): FilterViewModel() {

    val favorites = MutableStateFlow(RemoteList<UiFavorite>())
    val contextMenuState = ContextMenuState()

    /**
     * Gson needs the TypeToken to rebuild Map<String, Boolean> from saved state, because generic
     * types are erased at runtime. The map starts empty.
     */
    val expandedMap: SnapshotStateMap<String, Boolean> by SavedMutableStateMap<String, Boolean>(
        scope = viewModelScope,
        handle = savedStateHandle,
        type = object : TypeToken<Map<String, Boolean>>() {}.type,
        defaultValue = emptyMap()
    )

    override fun getScreen(): Any = FavoriteFilterScreen

    override fun refresh() {
        refreshing {
            getFavorites(false)
        }
    }

    fun loadNext() {
        synchronized {
            getFavorites(true)
        }
    }

    abstract fun removeFavorite(context: Context, favorite: UiFavorite)

    /**
     * refresh passes false and loadNext passes true.
     */
    protected abstract suspend fun getFavorites(loadNext: Boolean)
    abstract fun createGameTickets(favorites: List<UiFavorite>)
    abstract fun createGameTicket(favorite: UiFavorite)
    abstract fun removeFavorites(context: Context, favorites: List<UiFavorite>)
}
