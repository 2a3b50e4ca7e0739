/*
 * Click handler that calls toggleBonusBall with its row's ball on whatever combination the state
 * holds when the click happens.
 */
package com.norrovo.app.shared.stats

import androidx.compose.runtime.MutableState

import com.norrovo.app.shared.game.UiCombination

internal class StatTableItemBonusToggle(
    private val combination: MutableState<UiCombination>,
        private val ballInOut: RemoteStatsBallInOut,
    ) : () -> Unit
    {
        override fun invoke() {
            combination.value.toggleBonusBall(ballInOut.ball)
        }
    }
