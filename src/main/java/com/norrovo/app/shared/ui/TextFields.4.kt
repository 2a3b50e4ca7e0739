package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norrovo.app.shared.R
import com.norrovo.app.shared.utils.isNameValid

// Name text field: validates the entered name and shows a trailing clear icon.
@Composable
fun NameTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String = "",
    name: String,
    onNameChanged: (String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    error: String = "Невірне ім'я",
    showEraser: Boolean = true,
    enabled: Boolean = true,
    highlightIfEmpty: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = { _ -> },
) {
    // Recomputed from name on every recomposition, so a caller-supplied state always mirrors the
    // current text and any value the caller writes is overwritten. The default state is not
    // remembered, so without a caller state the result is only passed on below.
    validated.value = name.isNameValid()
    // Both lambdas are remembered per onNameChanged, so they stay the same instance across
    // recompositions. The clear icon clears by sending an empty string through onNameChanged.
    BaseTextField(
        modifier = modifier,
        value = name,
        onValueChange = remember(onNameChanged) { { newText -> onNameChanged(newText) } },
        hint = hint,
        error = error,
        enabled = enabled,
        validated = validated.value,
        highlightIfEmpty = highlightIfEmpty,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = imeAction),
        onFocusChanged = onFocusChanged,
        trailingIcon = {
            if (showEraser && name.isNotEmpty())
                TrailingIcon(
                    onClick = remember(onNameChanged) { { onNameChanged("") } },
                    icon = R.drawable.ic_input_close
                )
        }
    )
}
