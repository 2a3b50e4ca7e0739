/*
 * Opens the calendar by setting the shared dialog flag to true, so anything reading that Compose
 * state recomposes; repeated calls leave it true.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class DateTextFieldOpenCalendar(
    private val showCalendarDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCalendarDialog.value = true
    }
}
