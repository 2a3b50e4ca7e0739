/*
 * Concrete CombinationViewModel whose ticket creation is a no-op, so only the inherited
 * validation, clearing, random-fill and initialization behaviour has any effect.
 */
package com.norrovo.app.shared.combinations

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.GameId
import com.norrovo.app.shared.game.UiCombination

class CombinationViewModelPreview(combinationGenerator: CombinationGenerator) : CombinationViewModel(combinationGenerator) {
    override fun createGameTicket(gameId: GameId, combination: MutableState<UiCombination>) {

    }
}
