/*
 * Analyze view model whose analyze does nothing, so only saved state defaults appear.
 */
package com.norrovo.app.shared.analyze

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.GameId

class AnalyzeViewModelPreview(savedStateHandle: SavedStateHandle) : AnalyzeViewModel(savedStateHandle) {
    override fun analyze(gameId: GameId) {}
}
