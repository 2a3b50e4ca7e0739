/*
 * Flips the shared expanded flag on each call, so it can serve as a no-argument click handler.
 */
package com.norrovo.app.shared.location

import androidx.compose.runtime.MutableState

class ToggleWorktimeExpanded(private val expandedWorktime: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expandedWorktime.value = !expandedWorktime.value
    }
}
