/*
 * Confirm callback for a date picker: it sends the chosen millis to onDateChanged, then hides the
 * dialog.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.core.DAY_IN_MILLIS

private class CalendarDialogConfirm(
    private val endOfDay: Boolean,
    private val selectedDateMillis: Long,
    private val onDateChanged: (Long) -> Unit,
    private val show: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With endOfDay set, the result is selectedDateMillis + DAY_IN_MILLIS - 1, one millisecond
        // short of a full DAY_IN_MILLIS later; otherwise the value passes through unchanged.
        val millis = if (endOfDay) selectedDateMillis + DAY_IN_MILLIS - 1 else selectedDateMillis
        onDateChanged(millis)
        show.value = false
    }
}
