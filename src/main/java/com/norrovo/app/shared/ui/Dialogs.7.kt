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
import androidx.navigation.NavHostController
import com.norrovo.app.shared.core.ClientConfig
import com.norrovo.app.shared.core.LocalHomeNavigation

@Composable
fun HomeSupportDialog(
    show: MutableState<Boolean>,
    title: String,
    message: String,
    onDismiss: () -> Unit = {},
) {
    // Read during composition, because a composition local cannot be read inside the onClick
    // lambda.
    val navigation = LocalHomeNavigation.current

    BaseDialog(
        show = show,
        title = title,
        message = message,
        onDismiss = onDismiss,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Both buttons take weight 1f / 2, so each gets half the row width.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = { show.value = false; onDismiss() },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            // Confirming hides the dialog and navigates to "support" without calling onDismiss;
            // only the cancel button calls it.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = {
                    HomeSupportDialogNavigate(show, navigation)
                },
                text = "Підтримка",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }
}

@Composable
fun RedirectDialog(
    show: MutableState<Boolean>,
    navigation: NavHostController,
    link: String,
    onDismiss: () -> Unit = {},
) {
    BaseDialog(
        show = show,
        title = "Підтвердження",
        message = "Зараз вас буде направлено на сайт ${ClientConfig.UNL_DOMAIN.removePrefix("https://")}",
        onDismiss = onDismiss,
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = { show.value = false; onDismiss() },
                text = "Відмінити",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )

            // As above, onDismiss runs only on cancel; confirming hides the dialog and navigates
            // to the Gateway route built from link.
            TextButton(
                modifier = Modifier.weight(1f / 2),
                onClick = {
                    RedirectDialogOpen(show, navigation, link)
                },
                text = "ОК",
                style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center)
            )
        }
    }
}
