/*
 * Dispose callback that unregisters the saved-state provider keyed by GameViewModel's simple class
 * name.
 */
package ua.zenvazo.game

import androidx.compose.runtime.DisposableEffectResult
import androidx.savedstate.SavedStateRegistry

class GameCombinationSavedStateDisposable(
    val savedStateRegistry: SavedStateRegistry
) : DisposableEffectResult {
    override fun dispose() {
        // Unregistration only takes effect if this key matches the one used when registering.
        savedStateRegistry.unregisterSavedStateProvider(
            GameViewModel::class.simpleName.toString()
        )
    }
}
