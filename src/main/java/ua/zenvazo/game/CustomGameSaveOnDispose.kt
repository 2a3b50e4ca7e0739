/*
 * Dispose callback that saves a custom game's view model when the effect leaves composition.
 */
package ua.zenvazo.game

import androidx.compose.runtime.DisposableEffectResult

class CustomGameSaveOnDispose(
    val isCustomGame: Boolean,
    val gameViewModel: GameViewModel
) : DisposableEffectResult {
    override fun dispose() {
        // Requires gameViewModel to be a CustomGameViewModel whenever isCustomGame is true.
        if (isCustomGame) {
            (gameViewModel as CustomGameViewModel).save()
        }
    }
}
