/*
 * Each invoke creates a new, separate observable integer state, starting at zero.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

internal class ResultListCurrentResultIndex : () -> MutableIntState {
    override fun invoke(): MutableIntState = mutableIntStateOf(0)
}
