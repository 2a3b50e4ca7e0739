package com.norrovo.app.shared.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.TextStyle as AppTextStyle

@Composable
fun BaseTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    value: String,
    onValueChange: (String) -> Unit,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    hint: String = "",
    info: String = "",
    error: String = "",
    textColor: Color = LocalTheme.current.text,
    textStyle: TextStyle = AppTextStyle.body1.copy(color = textColor),
    hintStyle: TextStyle = AppTextStyle.body1,
    infoStyle: TextStyle = AppTextStyle.bodySmall,
    errorStyle: TextStyle = AppTextStyle.bodySmall,
    showCursor: Boolean = true,
    showTrailingIcon: Boolean = true,
    showDisabledText: Boolean = false,
    alwaysShowInfo: Boolean = false,
    alignInfoToTop: Boolean = false,
    singleLine: Boolean = true,
    validated: Boolean = true,
    maxLength: Int = 0,
    requestFocus: Boolean = false,
    autoMoveCursor: Boolean = false,
    highlightIfEmpty: Boolean = false,
    backgroundColor: Color = LocalTheme.current.line,
    textFieldColors: TextFieldColors =
        textFieldColors(
            textStyle.color,
            showCursor,
            backgroundColor,
        ),
    onFocusChanged: (Boolean) -> Unit = {
    },
    onClick: () -> Unit = {},
    onValid: (text: String) -> Boolean = {
            text ->
        true
    },
) {

    val theme = LocalTheme.current
    val textGrey = theme.textGrey

    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isKeyboardOpen by keyboardAsState()

    // Info shows while the user types into a focused field with the keyboard open and some text
    // present, unless alwaysShowInfo forces it.
    val displayInfo: Boolean = {
        alwaysShowInfo || (value.isNotEmpty() && info.isNotEmpty() && isKeyboardOpen && isFocused)
    }()

    var isErasingText by remember { mutableStateOf(false) }

    var displayHint = hint.isNotEmpty() && value.isEmpty()
    // The error appears only while the field is not being edited, meaning the keyboard is closed
    // or focus is elsewhere, so typing is not flagged mid-word.
    var displayError =
        !validated && value.isNotEmpty() && error.isNotEmpty() &&
            (!isKeyboardOpen || !isFocused)

    // check if isEmpty if empty and you've loss the focus
    if (highlightIfEmpty && !displayError) {
        // An empty field reuses the error border and error text.
        displayError = value.isEmpty() && (!isKeyboardOpen || !isFocused)
    }

    // Created once: the first value is the trimmed text with the cursor at its end. Later changes
    // arrive only through the text effect below.
    var currentText by remember {
        mutableStateOf(
            TextFieldValue(
                value.trim(),
                TextRange(value.trim().length),
            ),
        )
    }

    // Recomputed only when showDisabledText changes.
    val finalTextStyle =
        remember(showDisabledText) {
            if (showDisabledText) {
                textStyle.copy(color = textGrey)
            } else {
                textStyle
            }
        }
    val finalTrailingIcon =
        remember(showTrailingIcon) {
            if (showTrailingIcon) trailingIcon else null
        }

    // with a prefix the hint is only shown while the field is not focused
    if (prefix != null) {
        displayHint = displayHint && !isFocused
    }

    val requester = remember { FocusRequester() }

    // The field and its error border share this shape, so the outline follows the rounded corners.
    val shape = RoundedCornerShape(48.dp)

    // onClick fires once each time a press begins, as reported by the interactionSource shared
    // with the TextField.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            onClick()
        }
    }

    // The cursor is moved to the end before focusing. This only reruns when requestFocus changes,
    // so staying true does not refocus.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            currentText =
                currentText.copy(
                    selection = TextRange(currentText.text.length),
                )
            requester.requestFocus()
        }
    }

    // This also runs on first composition, so onFocusChanged(false) is delivered once up front.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            currentText =
                currentText.copy(
                    selection = TextRange(currentText.text.length),
                )
        }

        onFocusChanged(isFocused)
    }

    // Keeps the local value in step with the text passed in, and also runs on first composition.
    // The cursor jumps to the end of the trimmed text only when shouldAutoMoveCursor says so;
    // otherwise the previous selection is kept.
    LaunchedEffect(value) {
        val selectionPosition =
            shouldAutoMoveCursor(
                autoMoveCursor,
                isErasingText,
                value,
                currentText.selection.end,
            )
        currentText =
            currentText.copy(
                text = value,
                selection =
                    if (selectionPosition) {
                        TextRange(value.trim().length)
                    } else {
                        currentText.selection
                    },
            )
    }

    val infoComp =
        @Composable {
            Text(
                info,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                color = textGrey,
                style = infoStyle,
            )
        }

    val errorComp =
        @Composable {
            Text(
                error,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                color = Colors.red1,
                style = errorStyle,
            )
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        if (alignInfoToTop) {
            // An error takes precedence over info, and at most one of them is shown.
            when {
                displayError -> errorComp()
                displayInfo -> infoComp()
                else -> Unit
            }

            Spacer(modifier = Modifier.height(8.dp))
        }

        TextField(
            value = currentText,
            onValueChange = { value ->
                isErasingText = currentText.text.length > value.text.length
                if (maxLength > 0) {
                    // A maxLength of 0 or less means no limit. An over-long edit is dropped whole
                    // and onTextChanged is not called: with maxLength 4 and "abcd", typing "e"
                    // gives length 5 > 4 and nothing changes.
                    if (value.text.length > maxLength) return@TextField
                }
                if (onValid(value.text)) {
                    currentText = value
                }
                onValueChange(value.text)
            },
            modifier =
                if (displayError) {
                    modifier.then(
                        Modifier.border(
                            width = 1.dp,
                            color = Colors.red1,
                            shape,
                        ),
                    )
                } else {
                    // focusRequester is appended in both branches. Without it,
                    // requester.requestFocus() would have no attached node to focus.
                    modifier
                }.then(
                    Modifier
                        .focusRequester(requester),
                ),
            enabled = enabled,
            readOnly = false,
            textStyle = finalTextStyle,
            label = null,
            placeholder = {
                if (displayHint) {
                    TextResizable(
                        text = hint,
                        style = hintStyle,
                        color = textGrey,
                        maxLines = 1,
                    )
                }
            },
            leadingIcon,
            finalTrailingIcon,
            prefix = prefix,
            suffix = null,
            supportingText = null,
            isError = false,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine,
            interactionSource = interactionSource,
            shape = shape,
            colors = textFieldColors,
        )

        if (!alignInfoToTop) {
            Spacer(modifier = Modifier.height(8.dp))

            when {
                displayError -> errorComp()
                displayInfo -> infoComp()
                else -> Unit
            }
        }
    }
}
