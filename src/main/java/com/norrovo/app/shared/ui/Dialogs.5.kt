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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

// Asks the user whether to install a newer app version; offers cancel and install buttons.
@Composable
fun UpdateAppDialog(
    show : MutableState<Boolean>,
    latestAppVersion: String,
    navigation: NavHostController,
    onDismiss: () -> Unit = {}
){
    val context = LocalContext.current

    BaseDialog(
        show = show,
        title = "Нова версія: $latestAppVersion доступна",
        message = "Чи бажаєте ви встановити нову версію додатку?",
        onDismiss = onDismiss
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 0.5, so they split the row evenly. The cancel handler is
            // remembered with show and onDismiss as keys, so it is rebuilt only when either one
            // changes.
            TextButton(
                Modifier.weight(0.5f),
                remember(show, onDismiss) {
                    {
                        // The dialog is hidden before onDismiss runs, so the callback already sees
                        // show.value as false.
                        show.value = false
                        onDismiss()
                    }
                },
                "Відмінити",
                TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            TextButton(
                Modifier.weight(0.5f),
                {
                    UpdateAppDialogUpdate(show, context, navigation)
                },
                "Встановити",
                TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }}
