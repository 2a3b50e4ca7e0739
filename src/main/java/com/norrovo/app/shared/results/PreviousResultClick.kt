/*
 * Click callback that lowers the shared result index by one; ResultRow offers it only above zero.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.MutableIntState

class PreviousResultClick(
    private val currentResultIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        currentResultIndex.intValue--
    }
}
