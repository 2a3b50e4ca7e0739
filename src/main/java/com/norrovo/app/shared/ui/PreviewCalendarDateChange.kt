/*
 * Date callback that stores each Long it receives into the given MutableState.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class PreviewCalendarDateChange(
    private val date: MutableState<Long>,
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        date.value = value
    }
}
