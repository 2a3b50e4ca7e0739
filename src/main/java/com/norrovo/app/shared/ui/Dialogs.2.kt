package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InfoDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    spans: List<Span> = listOf(),
    confirmText: String = "OK",
    onDismiss: () -> Unit = {}
) {
    BaseDialog(
        show = show,
        title = title,
        message = message,
        spans = spans,
        onDismiss = onDismiss
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Takes the free width, pushing the button to the row's end.
            Spacer(modifier = Modifier.weight(1f))

            // Keyed on show and onDismiss, so the click lambda is rebuilt only when either
            // changes.
            TextButton(text = confirmText, style = TextStyle.dialogButton, onClick = remember(show, onDismiss) {
                {
                    // The dialog is hidden before onDismiss runs, so the callback already sees
                    // show as false.
                    show.value = false
                    onDismiss()
                }
            })
        }
    }
}
