/*
 * Click handler that writes its ball into slot index of the current combination, then calls
 * validate and updatePrice after the write so both see the new ball.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.UiCombination

internal class StatTableItemLoto3Pick(
    private val combination: MutableState<UiCombination>,
        private val index: Int,
        private val ball: StatBall,
    ) : () -> Unit
    {
        override fun invoke() {
            combination.value.balls[index] = ball.ball
            combination.value.validate()
            combination.value.updatePrice()
        }
    }
