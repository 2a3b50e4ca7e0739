package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme

/**
 * The caller owns code; this field only reports edits through onCodeChanged.
 */
@Composable
fun CodeTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    code: String,
    onCodeChanged: (String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    error: String = ""
) {
    // The code counts as complete once all five digits are entered
    validated.value = code.length == 5
    val textStyle = TextStyle.header2.copy(
        color = LocalTheme.current.text,
        letterSpacing = 8.sp,
        textAlign = TextAlign.Center
    )

    // NumberPassword brings up a numeric keypad for the digit code.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = imeAction
    )

    // maxLength must stay equal to the 5 checked above; if smaller, validated never turns true,
    // and if larger, it turns false again after a sixth digit.
    BaseTextField(
        modifier = modifier,
        value = code,
        onValueChange = onCodeChanged,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        error = error,
        validated = validated.value,
        singleLine = true,
        maxLength = 5,
    )
}

@Composable
fun SearchTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String = "",
    search: String,
    onSearchChanged: (String) -> Unit,
    showEraser: Boolean = true,
    imeAction: ImeAction = ImeAction.Done,
    keyboardType: KeyboardType = KeyboardType.Text,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    // The eraser clears by calling onSearchChanged with an empty string, so the caller's state
    // remains the only holder of the text, and the eraser hides once it is empty.
    BaseTextField(
        modifier = modifier,
        value = search,
        hint = hint,
        onValueChange = onSearchChanged,
        leadingIcon = { AppIcon(R.drawable.ic_input_search) },
        trailingIcon = { if (showEraser && search.isNotEmpty()) TrailingIcon({ onSearchChanged("") }, R.drawable.ic_input_close) },
        keyboardOptions = keyboardOptions,
        onFocusChanged = onFocusChanged
    )
}
