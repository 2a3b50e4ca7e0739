package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norrovo.app.shared.R
import com.norrovo.app.shared.utils.isCreditCardValid

// Card number field: validates the number, writes the result into [validated]
// and offers a clear icon while the field is not empty.
@Composable
fun CreditCardTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    card: String,
    onCardChanged: (String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    showEraser: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    enabled: Boolean = true
) {
    // Recomputed only when the card string changes, not on unrelated recompositions.
    val isValid = remember(card) { card.isCreditCardValid() }
    // Keyed on the result, so the shared state is written only after composition and only when
    // validity flips, never on every keystroke. Until the effect runs, the field still shows the
    // previous value.
    LaunchedEffect(isValid) { validated.value = isValid }
    val isError by validated

    // The field holds no text of its own: typing and the clear icon both go through onCardChanged.
    BaseTextField(
        modifier = modifier,
        value = card,
        onValueChange = { onCardChanged(it) },
        hint = "Номер картки",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = imeAction
        ),
        validated = isError,
        maxLength = 16,
        error = "Невірний номер картки",
        enabled = enabled,
        visualTransformation = CardTransformation(card),
        trailingIcon = {
            if (showEraser && card.isNotEmpty())
                TrailingIcon(
                    icon = R.drawable.ic_input_close,
                    onClick = { onCardChanged("") }
                )
        }
    )
}
