/*
 * Preview variant whose loading does nothing, so guides stays at its initial empty list.
 */
package ua.zenvazo.guide

import androidx.lifecycle.SavedStateHandle

import com.norrovo.app.shared.game.GameId

class GuideViewModelPreview(savedStateHandle: SavedStateHandle) :
    GuideViewModel(savedStateHandle) {
    override fun getGuide(gameId: GameId) {

    }
}
