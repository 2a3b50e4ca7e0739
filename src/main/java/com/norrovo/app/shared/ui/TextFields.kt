package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import com.norrovo.app.shared.core.LocalTheme

// True while the on-screen keyboard takes up space at the bottom of the window.
@Composable
fun keyboardAsState(): State<Boolean> {
    val density = LocalDensity.current
    // Bottom inset of the keyboard in pixels. Reading it during composition recomposes this
    // function as the keyboard opens or closes.
    val imeHeight = WindowInsets.ime.getBottom(density)

    // Any height above zero counts, so a keyboard still sliding in already reads as shown.
    return rememberUpdatedState(imeHeight > 0)
}

/**
 * All indicator lines are transparent, so borderColor fills the whole field. The cursor is hidden
 * when disabled, and the placeholder is hidden while focused.
 */
@Composable
fun textFieldColors(
    textColor: Color = LocalTheme.current.text,
    isEnabled: Boolean = true,
    borderColor: Color = LocalTheme.current.line
): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = textColor,
    unfocusedTextColor = textColor,
    disabledTextColor = LocalTheme.current.buttonDisabled,
    errorTextColor = textColor,

    focusedContainerColor = borderColor,
    unfocusedContainerColor = borderColor,
    disabledContainerColor = borderColor,
    errorContainerColor = borderColor,

    cursorColor = if (isEnabled) LocalTheme.current.text else Colors.transparent,
    errorCursorColor = if (isEnabled) LocalTheme.current.text else Colors.transparent,

    focusedIndicatorColor = Colors.transparent,
    unfocusedIndicatorColor = Colors.transparent,
    disabledIndicatorColor = Colors.transparent,
    errorIndicatorColor = Colors.transparent,

    focusedPlaceholderColor = Colors.transparent
)
