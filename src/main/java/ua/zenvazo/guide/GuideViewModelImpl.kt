/*
 * Loads a game's guides from the repo in a coroutine, emits every result to resultFlow, and
 * updates guides only for GuideResult.GetGuide.
 */
package ua.zenvazo.guide

import androidx.lifecycle.SavedStateHandle

import com.norrovo.app.shared.game.GameId

class GuideViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val guideRepo: GuideRepo
) : GuideViewModel(savedStateHandle) {
    override fun getGuide(gameId: GameId) {
        launch {
            val result = guideRepo.getGuide(gameId)
            resultFlow.emit(result)
            if (result is GuideResult.GetGuide) guides.emit(result.guides)
        }
    }
}
