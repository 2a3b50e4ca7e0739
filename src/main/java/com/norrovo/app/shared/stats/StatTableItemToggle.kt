/*
 * Click handler that removes the slot at index when selected and otherwise adds the row's ball;
 * selected is fixed at construction, so the branch follows the state when the handler was built.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.UiCombination

internal class StatTableItemToggle(
    private val selected: Boolean,
    private val combination: MutableState<UiCombination>,
    private val index: Int,
    private val ballInOut: RemoteStatsBallInOut,
) : () -> Unit
    {
        override fun invoke() {
            if (selected) {
                combination.value.removeBallAt(index)
            } else {
                combination.value.addBall(ballInOut.ball)
            }
        }
    }
