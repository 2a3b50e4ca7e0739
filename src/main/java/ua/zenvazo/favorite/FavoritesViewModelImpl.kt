/*
 * Loads favorites from favoritesRepo for the game selected in filterGridItem and publishes them in
 * favorites as a RemoteList of UI items. Every repo result, including failures, is also emitted on
 * resultFlow for observers. Removing one or many favorites shows a one-second success popup on the
 * main thread and then reloads the list. Ticket creation turns UI favorites into remote
 * combinations for combinationsRepo and only emits its result.
 */
package ua.zenvazo.favorite

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.api.data.RemoteList
import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.zenvazo.combinations.CombinationsRepo

class FavoritesViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val favoritesRepo: FavoritesRepo,
    private val combinationsRepo: CombinationsRepo,
) : FavoritesViewModel(savedStateHandle) {
    /**
     * The default filter is a GameId, matching the cast of filterGridItem to GameId in
     * getFavorites.
     */
    override fun getDefaultGridItem(): Enum<*> = GameId.UNKNOWN

    override suspend fun getFavorites(loadNext: Boolean) {
        val result = favoritesRepo.getFavorites(
            loadNext = loadNext,
            gameId = filterGridItem as GameId

        ).also { resultFlow.emit(it) }

        // Any other result is only emitted, and the current list stays as it is.
        if (result !is FavoriteResult.GetFavorites) return
        // toSet().toList() drops equal favorites but keeps first-seen order, and remoteCount is
        // copied from the repo result.
        favorites.emit(
            RemoteList(
                remoteCount = result.favorites.remoteCount,
                list =  result.favorites.toSet().toList().map { favorite ->
                        // Keep the booster state of an already shown favorite with the same id
                        val prevFavorite = favorites.value.firstOrNull { it.id == favorite.id }
                        val uiFavorite = favorite.toUiFavorite()
                        // If an item with id 7 was already shown, the new item for id 7 takes its
                        // uiBooster; new ids keep the default from toUiFavorite.
                        prevFavorite?.let { uiFavorite.uiBooster = prevFavorite.uiBooster }
                        uiFavorite
                    }
            )
        )
    }

    override fun removeFavorite(context: Context, favorite: UiFavorite) = launch {
        // Only a RemoveFavorites result shows the popup and reloads; every result is emitted to
        // resultFlow.
        val success =  favoritesRepo.removeFavorites(listOf(favorite.id)).also { resultFlow.emit(it) }
        if(success is FavoriteResult.RemoveFavorites){
            // The popup needs the context on the main thread, so only this step switches
            // dispatchers.
            withContext(Dispatchers.Main) {
                context.showPopup(
                    Popup(
                        PopupType.SUCCESS,
                        "\u0423\u043b\u044e\u0431\u043b\u0435\u043d\u0443 \u043a\u043e\u043c\u0431\u0456\u043d\u0430\u0446\u0456\u044e \u0432\u0438\u0434\u0430\u043b\u0435\u043d\u043e",
                        duration = 1.toDuration(DurationUnit.SECONDS),
                    )
                )
            }

            // Reloads with loadNext false after the popup, so the shown list reflects the removal.
            getFavorites(false)
        }
    }

    override fun removeFavorites(context: Context, favorites: List<UiFavorite>) = launch {
        // Sends all ids in one repo call, then follows the same popup and reload path as
        // removeFavorite.
        favoritesRepo.removeFavorites(
            favorites.map { it.id }
        ).also { resultFlow.emit(it) }
            .let { result ->
                if (result is FavoriteResult.RemoveFavorites) {
                    withContext(Dispatchers.Main) {
                        context.showPopup(
                            Popup(
                                PopupType.SUCCESS,
                                "\u0423\u043b\u044e\u0431\u043b\u0435\u043d\u0456 \u043a\u043e\u043c\u0431\u0456\u043d\u0430\u0446\u0456\u0457 \u0432\u0438\u0434\u0430\u043b\u0435\u043d\u0456",
                                duration = 1.toDuration(DurationUnit.SECONDS),
                            )
                        )
                    }

                    getFavorites(false)

                }
            }
    }

    override fun createGameTicket(favorite: UiFavorite) = launch {
        // The game id comes from the converted combination, which is sent as a one-element list.
        favorite.toRemoteCombination().let { remoteCombination ->
            combinationsRepo.createGameTickets(
                gameId = remoteCombination.gameId,
                combinations = listOf(remoteCombination),
            ).also { combinationResult ->
                resultFlow.emit(combinationResult)
            }
        }

    }

    override fun createGameTickets(favorites: List<UiFavorite>) = launch {
        // Favorites from different games go in a single call, and no popup or reload follows.
        combinationsRepo.createGameTicketsForAllGames(
            combinations = favorites.map { it.toRemoteCombination() }
        ).also { result ->
            resultFlow.emit(result)
        }
    }
}
