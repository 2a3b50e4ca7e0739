/*
 * Provides three Compose input fields, for money amounts, ticket numbers and tax numbers, each
 * built on BaseTextField. Each one derives a validity flag with remember, keyed on its inputs, and
 * copies it into the caller's validated state from a LaunchedEffect. The fields keep no text of
 * their own. Every edit goes out through the caller's change callback, and the caller must pass
 * the new value back in. Input is normalised before the callback: lottery ticket numbers are
 * regrouped with dashes, and amounts can be capped at the balance.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.norrovo.app.shared.ui.BaseTextField
import com.norrovo.app.shared.ui.TrailingIcon
import com.norrovo.app.shared.utils.formatMoney
import com.norrovo.app.shared.utils.isItnValid
import com.norrovo.app.shared.utils.isMoneyValid
import com.norrovo.app.shared.utils.trimMoney

import kotlin.math.min

import ua.zenvazo.balance.Money
import ua.zenvazo.balance.toDouble
import ua.zenvazo.balance.toMoney
import ua.zenvazo.scanner.TicketType
import ua.zenvazo.scanner.isTicketNumberValid

@Composable
fun MoneyTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    money: Money,
    onMoneyChanged: (Money) -> Unit,
    balance: Double,
    minLimit: Double,
    maxLimit: Double,
    validated: MutableState<Boolean> = remember { mutableStateOf(false) },
    imeAction: ImeAction = ImeAction.Done,
    onFocusChanged: (Boolean) -> Unit = {},
    showLimits: Boolean,
    autoFillMaxBalance: Boolean,
) {

    // The flag is recomputed only when the amount or a limit changes. Zero is always invalid, even
    // when minLimit is zero: with limits 10..500, the amounts 10 and 500 pass, while 0 and 9.99
    // fail.
    val isValid = remember(money, minLimit, maxLimit) {
        val value = money.toDouble()
        value != 0.0 && (minLimit <= value && value <= maxLimit)
    }

    // The effect is keyed on isValid, so the shared state is written only when the result flips,
    // not on every recomposition.
    LaunchedEffect(isValid) {
        validated.value = isValid
    }


    BaseTextField(
        modifier = modifier,
        value = money.value,
        onValueChange = { newValue ->
            if (newValue.isMoneyValid()) {
                // Text that fails isMoneyValid never reaches the callback, so the caller's amount
                // stays as it was.
                val money = Money(newValue.trimMoney()).toDouble()
                // With autoFillMaxBalance, typing 800 against a balance of 500 sends 500 through
                // min. Without it, the typed amount passes through unchanged.
                val m = if (autoFillMaxBalance) min(money, balance).toMoney() else money.toMoney()
                onMoneyChanged(m)
            }
        },
        visualTransformation = VisualTransformation {
            // Only the displayed text changes, with each dot shown as a comma. The length stays
            // the same, so Identity offset mapping keeps cursor positions aligned.
            val transformed = it.text.replace(".", ",")
            TransformedText(
                text = AnnotatedString(transformed),
                offsetMapping = OffsetMapping.Identity
            )
        },
        hint = "Сума",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        ),
        error = if (money.toDouble() == 0.0 || (minLimit == 0.0 && maxLimit == 0.0)) "" else "мін: ${
            minLimit.formatMoney()
        }, макс: ${maxLimit.formatMoney()}",
        validated = validated.value,
        onFocusChanged = onFocusChanged,
        alwaysShowInfo = showLimits,
        maxLength = 9,
        onValid = { money ->
            val new = Money(money.trimMoney()).toDouble()
            !autoFillMaxBalance || new <= balance
        },
        info = if (showLimits && (minLimit != 0.0 || maxLimit != 0.0)) "мін: ${
            minLimit.formatMoney()
        }, макс: ${maxLimit.formatMoney()}" else "",
        trailingIcon = {
            if (money.value.isNotEmpty()) {
                // The clear icon appears only while there is text, and it sends an empty Money to
                // reset the amount.
                return@BaseTextField TrailingIcon(
                    onClick = {
                        onMoneyChanged(Money(""))
                    },
                    icon = com.norrovo.app.shared.R.drawable.ic_input_close
                )
            }
        }
    )
}

@Composable
fun TicketNumberTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    ticketNumber: String,
    ticketType: TicketType,
    validated: MutableState<Boolean>,
    onTicketNumberChanged: (String) -> Unit,
    imeAction: ImeAction = ImeAction.Done,
    error: String = "Невірний номер білета",
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Validity is keyed on both the number and the type, so switching the ticket type revalidates
    // the same text.
    val isValid = remember(ticketNumber, ticketType) {
        ticketNumber.isTicketNumberValid(ticketType)
    }
    LaunchedEffect(isValid) {
        validated.value = isValid
    }


    BaseTextField(
        modifier = modifier,
        value = ticketNumber,
        onValueChange = { newValue ->
            val isDeleting = (ticketNumber.length > newValue.length)
            val newText = if (ticketType == TicketType.LOTTERY && !isDeleting) {
                // Regrouping runs only when the text did not shrink. On a backspace the raw text
                // is passed on, so "123-4" becomes "123-" rather than being rebuilt.
                newValue.formatLotteryTicketNumber()
            } else {
                newValue
            }
            onTicketNumberChanged(newText)
        },
        hint = when (ticketType) {
            // This pattern matches formatLotteryTicketNumber's grouping of 3, 8 and 7 digits.
            TicketType.LOTTERY -> "123-12345678-1234567"
            TicketType.BLITZ -> "123456789098765"
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = imeAction
        ),
        error = error,
        validated = isValid,
        onFocusChanged = onFocusChanged,
        maxLength = when (ticketType) {
            // The limit of 20 is 18 digits plus two dashes. The limit of 15 for the other type
            // allows digits only.
            TicketType.LOTTERY -> 20
            TicketType.BLITZ -> 15
        },
        trailingIcon = {
            if (ticketNumber.isNotEmpty()) {
                return@BaseTextField TrailingIcon(
                    onClick = {
                        onTicketNumberChanged("")
                    },
                    icon = com.norrovo.app.shared.R.drawable.ic_input_close
                )
            }
        }
    )
}

// Keeps only digits and groups them as XXX-XXXXXXXX-XXXXXXX
private fun String.formatLotteryTicketNumber(): String = buildString {
    // Only digits are kept, and each part reslices them. For example, "12a3456" yields the digits
    // "123456", giving part1 "123", part2 "456" and an empty part3. Any digits beyond the
    // eighteenth are dropped.
    val part1 = filter { it.isDigit() }.take(3)
    val part2 = filter { it.isDigit() }.drop(3).take(8)
    val part3 = filter { it.isDigit() }.drop(3).drop(8).take(7)

    // A dash is added only in front of a non-empty group, so "123456" becomes "123-456" with no
    // trailing dash.
    if (part1.isNotEmpty()) append(part1)
    if (part2.isNotEmpty()) append("-$part2")
    if (part3.isNotEmpty()) append("-$part3")
}

@Composable
fun ItnTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    itn: String,
    onItnChanged: (String) -> Unit,
    validated: MutableState<Boolean> = remember { mutableStateOf(false) },
    imeAction: ImeAction = ImeAction.Done,
    error: String = "Невірний податковий номер (ІПН)",
) {
    // Validity comes only from isItnValid, and it is rechecked whenever the text changes.
    val isValid = remember(itn) {
        itn.isItnValid()
    }
    LaunchedEffect(isValid) {
        validated.value = isValid
    }


    BaseTextField(
        modifier = modifier,
        value = itn,
        onValueChange = { newValue ->
            if (newValue.all { c -> c.isDigit() }) {
                // An edit containing any non-digit is ignored entirely, so pasted text with spaces
                // or dashes leaves the field unchanged.
                onItnChanged(newValue)
            }
        },
        hint = "Податковий номер (ІПН)",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = imeAction
        ),
        error = error,
        validated = validated.value,
        maxLength = 10
    )
}
