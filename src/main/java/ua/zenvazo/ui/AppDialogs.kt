/*
 * Defines four confirmation dialogs: an authorization prompt, a logout confirmation, a one-click
 * ticket purchase and a spending-limit confirmation. They are built on the shared BaseDialog and
 * ActionDialog. Each takes a caller-owned MutableState<Boolean> show. The two-button dialogs set
 * show.value to false before running the callback, so the callback already sees the dialog marked
 * hidden. The purchase dialog keeps the typed count as text and derives its validity from it. The
 * limit dialog runs a coroutine that advances the displayed date once per second while the dialog
 * stays composed.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextButton
import com.norrovo.app.shared.ui.BaseDialog
import com.norrovo.app.shared.ui.ActionDialog
import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.ui.textFieldColors
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.formatMoney

import kotlinx.coroutines.delay

/**
 * Shows two equal-width buttons (weight 0.5f each); the same onDismiss is handed both to
 * BaseDialog and to the cancel button.
 */
@Composable
fun AuthorizeDialog(
    show: MutableState<Boolean>,
    onAuthorize: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    BaseDialog(
        show = show,
        title = "Будь ласка авторизуйтесь",
        message = "Будь ласка, авторизуйтесь, щоб переглянути цю сторінку.",
        onDismiss = onDismiss,
        content = {
            Spacer(Modifier.height(36.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel clears show first and only then calls onDismiss, so the hide happens even
                // if onDismiss is empty.
                TextButton(
                    onClick = {
                        show.value = false
                        onDismiss()
                    },
                    text = "Відмінити",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )

                // Confirm hides the dialog and calls onAuthorize, but not onDismiss.
                TextButton(
                    onClick = {
                        show.value = false
                        onAuthorize()
                    },
                    text = "Авторизуватись",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    )
}

/**
 * Has the same layout and hide-then-callback order as AuthorizeDialog; only the texts and the
 * confirm callback differ.
 */
@Composable
fun LogoutDialog(
    show: MutableState<Boolean>,
    onLogout: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    BaseDialog(
        show = show,
        title = "Вийти",
        message = "Ви дійсно бажаєте вийти з профілю?",
        onDismiss = onDismiss,
        content = {
            Spacer(Modifier.height(36.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextButton(
                    onClick = {
                        show.value = false
                        onDismiss()
                    },
                    text = "Відмінити",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )

                // Hides the dialog before onLogout, so a callback that navigates away finds show
                // already false.
                TextButton(
                    onClick = {
                        show.value = false
                        onLogout()
                    },
                    text = "Вийти",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    )
}

@Composable
fun BuyOneClickDialog(
    show: MutableState<Boolean>,
    onDismiss: () -> Unit = {},
    onBuyTickets: (count: Int) -> Unit = {}
) {
    // Holds the raw text rather than an Int so partial or empty input can be shown. It uses plain
    // remember, so unlike rememberSaveable the text does not survive activity recreation.
    val ticketCount = remember { mutableStateOf("") }

    val validTicketCount = remember {
        // Recomputes only when ticketCount changes, and readers recompose only when the boolean
        // flips. For example, "" and "abc" give null, then 0, then false; "-2" gives false; "3"
        // gives true; "99999999999" overflows Int, so toIntOrNull returns null and the result is
        // false.
        derivedStateOf {
            val ticketNumber = ticketCount.value.toIntOrNull() ?: 0
            ticketNumber > 0
        }
    }

    BaseDialog(
        show = show,
        title = "Придбати в один клік",
        message = "Будь ласка, вкажіть кількість білетів, яку ви хочете придбати в один клік",
        onDismiss = onDismiss,
        content = {
            Spacer(Modifier.height(16.dp))
            BaseTextField(
                value = ticketCount.value,
                onValueChange = { ticketCount.value = it },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                hint = "Кількість білетів",
                error = "Кількість білетів має бути більша за 0",
                validated = validTicketCount.value,
                singleLine = false,
                textFieldColors = textFieldColors().copy(
                    focusedContainerColor = LocalTheme.current.background,
                    unfocusedContainerColor = LocalTheme.current.background,
                    errorContainerColor = LocalTheme.current.background,
                    disabledContainerColor = LocalTheme.current.background
                )
            )
            Spacer(Modifier.height(36.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel is always enabled, whatever the field holds.
                TextButton(
                    onClick = {
                        show.value = false
                        onDismiss()
                    },
                    text = "Відмінити",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )

                // Enabled only while validTicketCount is true, so the toInt in onClick runs only
                // on text that already parsed to a positive Int and cannot throw.
                TextButton(
                    enabled = validTicketCount.value,
                    onClick = {
                        show.value = false
                        onBuyTickets(ticketCount.value.toInt())
                    },
                    text = "Придбати білети",
                    style = TextStyle.dialogButton.copy(textAlign = TextAlign.Center),
                    modifier = Modifier.weight(0.5f)
                )
            }
        }
    )
}

/**
 * Unlike the other dialogs, this one never sets show.value itself; it passes onApply and onDismiss
 * straight to ActionDialog.
 */
@Composable
fun LimitDialog(
    show: MutableState<Boolean>,
    limitAmount: Double,
    limitTimeTo: Long,
    onApply: () -> Unit,
    onDismiss: () -> Unit = {}
) {
    // Is reformatted on every recomposition from the current limitAmount.
    val formatedLimitAmount = limitAmount.formatMoney(" грн")
    // Is keyed on limitTimeTo, so a new limitTimeTo restarts the counter from that value, while an
    // unchanged one keeps its count across recreation.
    val currentDate = rememberSaveable(limitTimeTo) { mutableLongStateOf(limitTimeTo) }
    // Starts from limitTimeTo, so the first second shows the unadvanced time.
    val formatedLimitDate = remember { mutableStateOf(limitTimeTo.date().formatted("dd.MM.yyyy HH:mm:ss")) }
    // Moves the shown due time forward by one second every second
    LaunchedEffect(Unit) {
        // The leading delay keeps the initial value on screen for a full second before the first
        // step. The loop ends only when the effect leaves composition and the suspended delay is
        // cancelled.
        delay(1000)
        while (true) {
            // Adds 1000 per tick to match the one-second delay; for example, a start of 10:00:00
            // reads 10:00:03 after three ticks.
            currentDate.longValue += 1000
            formatedLimitDate.value = currentDate.longValue.date().formatted("dd.MM.yyyy HH:mm:ss")
            delay(1000)
        }
    }
    // Reads formatedLimitDate.value inside the message, so each tick recomposes the dialog text.
    ActionDialog(
        show = show,
        title = "Ви маєте намір встановити ліміт витрат $formatedLimitAmount",
        message = "Ви не зможете витратити більше грошей за період з поточного моменту до ${formatedLimitDate.value}\nСкасувати обмеження буде неможливо. Ви точно впевнені?",
        action = "ОК",
        onAction = onApply,
        dismiss = "Відмінити",
        onDismiss = onDismiss
    )
}
