/*
 * Callback that closes the calendar dialog by setting show to false.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.MutableState

private class CalendarDialogHide(private val show: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        show.value = false
    }
}
