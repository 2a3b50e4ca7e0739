package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Visibility lives in the caller's show state. Each button sets it to false before running its
 * callback, so the callback already sees the dialog as hidden.
 */
@Composable
fun DeleteDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    spans: List<Span> = listOf(),
    deleteButton: String,
    onDismiss: () -> Unit = {},
    onDelete : () -> Unit = {},
)
{
    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss,
        spans = spans

    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row (verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start, modifier = Modifier){
            // This reuses the onDismiss given to BaseDialog, so a handler passed in should work
            // whether the dialog is closed here or through BaseDialog.
            TextButton(
                modifier = Modifier.weight(0.5f),
                onClick = {
                    show.value = false
                    onDismiss()
                },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
            // With both weights at 0.5, the two buttons split the row in equal halves.
            TextButton(
                defaultColor = Colors.red1,
                pressedColor = Colors.red2,
                modifier = Modifier.weight(0.5f),
                onClick = {
                    show.value = false
                    onDelete()
                },
                text = deleteButton,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }

    }
}
