/*
 * Persists and reloads a game's combinations through CombinationsRepo on top of the shared
 * GameViewModelImpl state. save writes the current combinations under the game's id. restore reads
 * them back: an empty result falls back to reset, and a non-empty one replaces the combinations
 * and moves the selection to the first entry. Both changes happen on the main dispatcher inside
 * one mutable snapshot, so they are committed together.
 */
package ua.zenvazo.game

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.Game
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.zenvazo.combinations.CombinationsRepo

class CustomGameViewModel(
    savedStateHandle: SavedStateHandle,
    game: Game,
    combinationsRepo: CombinationsRepo,
) : GameViewModelImpl(savedStateHandle, game, combinationsRepo) {

    fun save() {
        launch {
            // Stored under game.id, which is the same key restore reads back from.
            combinationsRepo.saveCombinations(game.id, combinations)
        }
    }

    fun restore() {
        launch {
            val combinations = combinationsRepo.restoreCombinations(game.id)

            // Nothing stored for this game, so the state goes back to its reset values instead of
            // becoming an empty list.
            if (combinations.isEmpty()) {
                reset()
            } else {
                withContext(Dispatchers.Main) {
                    // Writes inside the snapshot stay hidden until apply, so observers never see
                    // the new list paired with the old selectedIndex.
                    Snapshot.takeMutableSnapshot().let { snapshot ->
                        try {
                            // enter leaves the snapshot even if replace throws.
                            snapshot.enter {
                                replace(combinations)
                                // Index 0 is in range here because this branch runs only when
                                // combinations is non-empty.
                                selectedIndex.value = 0
                            }
                            // check throws if the snapshot could not be applied, and in that case
                            // none of its changes are kept.
                            snapshot.apply().check()
                        } finally {
                            // Runs whether apply succeeded or threw, so the snapshot is always
                            // released.
                            snapshot.dispose()
                        }
                    }
                }
            }
        }
    }
}
