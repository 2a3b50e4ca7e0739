/*
 * Draws the selected-date string as one line of themed text in the calendar header style, indented
 * 24dp from the start. The string is shown exactly as given, with no formatting here.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme

private class CalendarDialogSelectedDate(
    private val selectedDate: String,
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(start = 24.dp),
            text = selectedDate,
            color = LocalTheme.current.text,
            style = TextStyle.calendarDialogHeader
        )
    }
}
