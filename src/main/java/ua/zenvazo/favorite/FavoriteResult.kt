/*
 * Lists the results a favorites flow can emit. Only GetFavorites carries data, a remote list of
 * favorites, and the other three carry none.
 */
package ua.zenvazo.favorite

import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.core.BaseResult

sealed interface FavoriteResult : BaseResult {
    data class GetFavorites(val favorites: RemoteList<RemoteFavorite>): FavoriteResult
    data object SyncFavorites: FavoriteResult
    data object AddFavorite: FavoriteResult
    data object RemoveFavorites: FavoriteResult
}
