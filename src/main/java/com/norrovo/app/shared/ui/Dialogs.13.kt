/*
 * Shows three dialogs in preview layouts, each given remembered visibility state that starts true
 * so the dialog opens shown.
 */
package com.norrovo.app.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.norrovo.app.shared.core.PreviewLayout

@PreviewLayout
@Composable
internal fun Preview_CalendarDialog() {
    // Starts at 0L; the date callback below writes into it, so a picked date flows back into
    // CalendarDialog on recomposition.
    var selectedDate by remember { mutableStateOf(0L) }
    val isVisible = remember { mutableStateOf(true) }

    PreviewLayout(lightTheme()) {
        // The callback is remembered so the same lambda instance is passed on each recomposition.
        CalendarDialog(
            show = isVisible,
            date = selectedDate,
            onDateChanged = remember {
                { date: Long -> selectedDate = date }
            },
        )
    }
}

@PreviewLayout
@Composable
internal fun Preview_InfoDialog() {
    PreviewLayout {
        InfoDialog(
            show = remember { mutableStateOf(true) },
        )
    }
}

@PreviewLayout
@Composable
internal fun Preview_DeleteUserDialog() {
    PreviewLayout {
        DeleteUserDialog(
            state = remember { mutableStateOf(true) },
            onConfirmation = { },
        )
    }
}
