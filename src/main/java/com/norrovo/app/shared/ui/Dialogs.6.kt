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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// The action dialog: a base dialog whose content is a row of two text buttons,
// one to dismiss and one to act.
@Composable
fun ActionDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    action: String,
    dismiss: String = "Скасувати",
    onAction: () -> Unit,
    onDismiss: () -> Unit = {},
) =
    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss
    ) {
        Spacer(modifier = Modifier.height(36.dp))
        // Both buttons take weight 0.5, so they split the row's width evenly whatever their label
        // lengths.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Each button hides the dialog before running its callback
            TextButton(
                onClick = remember(show, onDismiss) {
                    {
                        // Writing false first means a callback that sets show.value back to true
                        // leaves the dialog open; the reverse order would close it again.
                        show.value = false
                        onDismiss()
                    }
                },
                modifier = Modifier.weight(0.5f),
                text = dismiss,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
            // Keying remember on the callback means a new onAction lambda rebuilds the click
            // handler instead of calling a stale one, while unchanged keys keep the same handler.
            TextButton(
                onClick = remember(show, onAction) {
                    {
                        show.value = false
                        onAction()
                    }
                },
                modifier = Modifier.weight(0.5f),
                text = action,
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }
