/*
 * Runs the repository analysis for the current combination inside the base loading wrapper,
 * publishes every result, and stores draws only on success.
 */
package com.norrovo.app.shared.analyze

import androidx.lifecycle.SavedStateHandle
import com.norrovo.app.shared.game.GameId

class AnalyzeViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val analyzeRepo: AnalyzeRepo
) : AnalyzeViewModel(savedStateHandle) {
    override fun analyze(gameId: GameId) {
        loading {
            val analyzeResult = analyzeRepo.analyze(
                gameId = gameId,
                combination = combination.value.balls,
                bonusBall = combination.value.bonusBall.intValue
            )
            resultFlow.emit(analyzeResult)
            // Other result kinds keep the previous drawResponse, so older draws remain until a
            // successful analysis replaces them.
            if (analyzeResult is AnalyzeResult.Analyze) {
                drawResponse.emit(analyzeResult.drawResponse)
            }
        }
    }
}
