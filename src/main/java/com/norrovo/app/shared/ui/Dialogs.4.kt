package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.settings.SettingsViewModel

/**
 * The caller owns show, and both buttons receive that same state object, so whatever they do to it
 * reaches the caller's dialog flag.
 */
@Composable
fun InstallAppDialog(show: MutableState<Boolean>, settingsViewModel: SettingsViewModel, onDismiss: () -> Unit = {}) {
    // get context
    var context = LocalContext.current
    BaseDialog(
        show = show,
        title = "Демо версія",
        message = "Будь ласка, встановіть повну версію додатку.",
        onDismiss = onDismiss
    ) {
        Spacer(Modifier.height(36.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The two 0.5f weights split the row evenly between the buttons; the weights are
            // relative, so both must change together to keep them equal.
            TextButton(
                onClick =  {
                    InstallAppDialogCancel(show = show, onDismiss)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
            // The context is read during composition above because this onClick lambda is not
            // composable and cannot read LocalContext itself.
            TextButton(
                onClick = {
                    InstallAppDialogInstall(show, settingsViewModel, context)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Встановити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Unlike InstallAppDialog, this takes no SettingsViewModel; its open action gets only show and the
 * context.
 */
@Composable
fun OpenAppDialog(show: MutableState<Boolean>, onDismiss: () -> Unit = {}) {
    // get context
    var context = LocalContext.current
    BaseDialog(
        show = show,
        title = "Повна версія",
        message = "Бажаєте відкрити повну версію додатку?",
        onDismiss = onDismiss
    ) {
        Spacer(Modifier.height(36.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            TextButton(
                onClick =  {
                    OpenAppDialogCancel(show = show, onDismiss)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
            TextButton(
                onClick = {
                    OpenAppDialogOpen(show, context)
                },
                modifier = Modifier.weight(weight = 0.5f),
                text = "Відкрити",
                style = TextStyle.dialogButton.copy(
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
