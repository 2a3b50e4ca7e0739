package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norrovo.app.shared.R

/**
 * When enabled is false, the field is also read-only and unfocusable.
 */
@Composable
fun CitizenshipTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String = "",
    citizenship: String,
    onCitizenshipChanged: (String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    error: String = "Невірне ім'я",
    showEraser: Boolean = true,
    enabled: Boolean = true,
    highlightIfEmpty: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // A non-empty citizenship counts as validated
    validated.value = citizenship.isNotEmpty()
    // Every recomposition overwrites the caller's validated state from the current text, so a
    // value set elsewhere lasts only until the next recomposition.
    val isValidated = validated.value
    BaseTextField(
        modifier = modifier,
        value = citizenship,
        onValueChange = onCitizenshipChanged,
        trailingIcon = {
            if (showEraser && citizenship.isNotEmpty()) {
                // Clearing goes through the same change callback, so the caller's state updates
                // and the field becomes unvalidated once recomposed with the empty text.
                TrailingIcon(
                    icon = R.drawable.ic_input_close,
                    onClick = { onCitizenshipChanged("") }
                )
            }
        },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(imeAction = imeAction, keyboardType = KeyboardType.Text),
        hint = hint,
        error = error,
        validated = isValidated,
        highlightIfEmpty = highlightIfEmpty,
        onFocusChanged = onFocusChanged
    )
}
