/*
 * Draws the calendar dialog title as themed text in the calendar body style, padded 24dp from the
 * start and the top. Unlike the selected-date line, it also gets top padding.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.LocalTheme

private class CalendarDialogTitle(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp),
            text = title,
            color = LocalTheme.current.text,
            style = TextStyle.calendarDialogBody
        )
    }
}
