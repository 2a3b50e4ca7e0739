/*
 * Connects favorite-combination UI state to FavoritesRepo. Each action runs in a coroutine via
 * launch, calls the repository and emits the raw result to resultFlow. Only when the matching
 * FavoriteResult subtype comes back does it change the combination's isFavorite state. Add and
 * remove then switch to the main dispatcher to show a success popup. Sync then recomputes every
 * flag through validateFavorite, which looks up a stored id by ball set.
 */
package ua.zenvazo.favorite

import android.content.Context
import com.norrovo.app.shared.core.VibroType
import com.norrovo.app.shared.game.UiCombination
import com.norrovo.app.shared.ui.Popup
import com.norrovo.app.shared.ui.PopupType
import com.norrovo.app.shared.utils.showPopup
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteViewModelImpl(
    private val favoritesRepo: FavoritesRepo
) : FavoriteViewModel() {

    /**
     * Uses [UiCombination.gameId] on the first entry only.
     */
    override fun syncFavorites(combinations: List<UiCombination>) {
        launch {
            // An empty list returns before any repository call, so nothing is emitted to
            // resultFlow.
            val gameId = combinations.firstOrNull()?.gameId ?: return@launch
            val result = favoritesRepo.syncFavorites(gameId)
            resultFlow.emit(result)

            // Flags are rechecked only after a successful sync, and validateFavorite runs inline
            // in this coroutine, one combination at a time.
            if (result is FavoriteResult.SyncFavorites) {
                combinations.forEach {
                    validateFavorite(it)
                }
            }
        }
    }

    override fun addFavorite(
        context: Context,
        combination: UiCombination
    ) {
        launch {
            val result = favoritesRepo.addFavorite(
                combination.gameId,
                combination.balls,
                combination.bonusBall.intValue
            )
            resultFlow.emit(result)

            if (result is FavoriteResult.AddFavorite) {
                // The flag changes before the switch to Main, on whatever context launch runs in.
                combination.isFavorite.value = true

                withContext(Dispatchers.Main) {
                    context.showPopup(
                        Popup(
                            type = PopupType.SUCCESS,
                            message = "Комбінація додана до улюблених",
                            duration = 3.toDuration(DurationUnit.SECONDS),
                            vibroType = VibroType.SHORT_NOTIFICATION
                        )
                    )
                }
            }
        }
    }

    override fun removeFavorite(
        context: Context,
        combination: UiCombination
    ) {
        launch {
            // Removal is keyed by balls alone; neither gameId nor the bonus ball is passed.
            val result = favoritesRepo.removeFavorite(combination.balls)
            resultFlow.emit(result)

            if (result is FavoriteResult.RemoveFavorites) {
                combination.isFavorite.value = false

                withContext(Dispatchers.Main) {
                    context.showPopup(
                        Popup(
                            type = PopupType.SUCCESS,
                            message = "Комбінацію видалено з улюблених",
                            duration = 3.toDuration(DurationUnit.SECONDS),
                            vibroType = VibroType.SHORT_NOTIFICATION
                        )
                    )
                }
            }
        }
    }

    override fun validateFavorite(
        combination: UiCombination
    ) {
        // An invalid combination keeps whatever isFavorite value it already had.
        if (combination.valid.value) {
            val id = favoritesRepo.getFavoriteId(
                combination.balls
            )
            // An id of 0L counts as not stored: a lookup returning 42 sets the flag true, and 0
            // sets it false.
            combination.isFavorite.value = id != 0L
        }
    }
}
