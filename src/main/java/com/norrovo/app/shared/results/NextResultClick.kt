/*
 * Click callback that advances the shared result index by one; ResultRow offers it only below the
 * last index.
 */
package com.norrovo.app.shared.results

import androidx.compose.runtime.MutableIntState

class NextResultClick(
    private val currentResultIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        currentResultIndex.intValue++
    }
}
