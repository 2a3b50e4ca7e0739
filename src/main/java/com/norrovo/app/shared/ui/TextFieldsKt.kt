/*
 * Builds Compose input fields for e-mail, password and citizenship, plus a tappable list of
 * password-rule hints. Each field checks its value on every recomposition and passes the result
 * both to a caller-owned MutableState and to BaseTextField. The text itself lives with the caller,
 * who receives edits through the change callbacks; the password field keeps only its show/hide
 * flag. The hint list splits one string resource into items and caches each item's
 * TextLayoutResult as it lays out. Once an item is tapped, it uses that layout to draw highlighted
 * copies of the item's first and last lines below the list.
 */
package com.norrovo.app.shared.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.utils.containsAtLeastDigit
import com.norrovo.app.shared.utils.containsAtLeastOneLetter
import com.norrovo.app.shared.utils.containsAtLeastOneLetterInRegistrerOposite
import com.norrovo.app.shared.utils.deepEqualString
import com.norrovo.app.shared.utils.isEmailValid
import com.norrovo.app.shared.utils.recognizeUpperCaseLetters
import com.norrovo.app.shared.utils.usingSomeSymbols
import androidx.compose.ui.res.stringResource

@Composable
private fun PasswordVisibilityToggle(
    isVisible: Boolean,
    onClick: () -> Unit
) {
    // Shows ic_visibility_off while the text is visible and ic_visibility while it is masked; the
    // caller flips the flag in onClick.
    val icon = if (isVisible) R.drawable.ic_visibility_off else R.drawable.ic_visibility
    TrailingIcon(onClick = onClick, icon = icon)
}

/**
 * E-mail input whose text is owned by the caller: each keystroke goes out through onEmailChanged,
 * and the field shows whatever email comes back in. The validated state is overwritten on each
 * recomposition, so a caller can read it, but any value it writes there is replaced.
 */
@Composable
@Suppress("LongMethod", "LongMethod")
fun EmailTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String = "E-mail",
    email: String,
    onEmailChanged: (String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    error: String = "Невірний формат пошти",
    onClick: () -> Unit = {},
    requestFocus: Boolean = false,
    highlightIfEmpty: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // The caller's state always mirrors the current validity of the e-mail
    validated.value = email.isEmailValid()
    // Despite its name, isError is true when the address is valid; it is passed on unchanged as
    // BaseTextField's validated flag.
    val isError = validated.value
    val keyboardOptions =
        KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = imeAction
        )
    BaseTextField(
        modifier = modifier,
        value = email,
        onValueChange = { onEmailChanged(it) },
        trailingIcon = {
            if (email.isNotEmpty()) {
                // The clear button appears only while there is text. It clears by reporting an
                // empty string through the same callback used for typing, so the caller's state
                // stays the single source of the text.
                TrailingIcon(
                    onClick =
                        {
                            onEmailChanged("")
                        },
                    icon = R.drawable.ic_input_close
                )
            }
        },
        hint = hint,
        validated = isError,
        error = error,
        keyboardOptions = keyboardOptions,
        onClick = onClick,
        requestFocus = requestFocus,
        highlightIfEmpty = highlightIfEmpty,
        onFocusChanged = onFocusChanged
    )
}

/**
 * Password input that rechecks the full rule set on each recomposition and writes the failure flag
 * into showErrorWhen, so true there means the password is not acceptable yet. When confirmFrom is
 * non-empty, the value must also match it.
 */
@Composable
@Suppress("LongMethod", "LongMethod")
fun PasswordTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    label: String = "Пароль",
    value: String,
    onValueChange: (String) -> Unit,
    showErrorWhen: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    confirmFrom: String = "",
    errorText: String = "Пароль занадто короткий",
    onClick: () -> Unit = {},
    requestFocus: Boolean = false,
    highlightIfEmpty: Boolean = false,
    onFocusChanged: (Boolean) -> Unit = {}
) {
    // The show/hide flag starts masked and survives configuration changes through
    // rememberSaveable.
    val visible = rememberSaveable { mutableStateOf(false) }
    // Every check must pass for the flag to be false. For example, "abc" fails the length test
    // because 3 is not more than 7, so showErrorWhen becomes true. A value with 8 or more
    // characters still needs each helper check below to pass.
    showErrorWhen.value = !(
        value.length > 7 &&
            containsAtLeastOneLetter(value) &&
            containsAtLeastOneLetterInRegistrerOposite(value) &&
            recognizeUpperCaseLetters(value) &&
            containsAtLeastDigit(value) &&
            usingSomeSymbols(value) &&
            (
                if (confirmFrom != "") {
                    // deepEqualString is consulted only when a value to confirm against is given,
                    // and its result decides the match.
                    deepEqualString(confirmFrom, value)
                } else {
                    // With no confirmFrom, the match step counts as passed, so an ordinary
                    // password field is judged on the other rules alone.
                    true
                }
            )
        )
    val isError = showErrorWhen.value
    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction)
    // BaseTextField receives validated as the inverse of the error flag, the same sense the e-mail
    // and citizenship fields pass.
    BaseTextField(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(it) },
        trailingIcon = {
            PasswordVisibilityToggle(
                isVisible = visible.value,
                onClick = { visible.value = !visible.value }
            )
        },
        validated = !isError,
        error = errorText,
        hint = label,
        keyboardOptions = keyboardOptions,
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        onClick = onClick,
        requestFocus = requestFocus,
        highlightIfEmpty = highlightIfEmpty,
        onFocusChanged = onFocusChanged
    )
}

// Colour and spacing of the password-rule hints
private val textFieldLabel = Colors.grey1
private val constraintHintPaddingVertical = 4.dp

/**
 * Shows the numbered password rules and lets the user tap one to highlight it. A tap sets
 * clickedPriority and showOverlayPriority, each Text's onTextLayout stores its layout in
 * textLayoutCache, and the overlay section below the list reads both to redraw the tapped item's
 * first and last lines in the primary colour.
 */
@Composable
@Suppress("LongMethod", "LongMethod")
fun PasswordConstraintsHintText(modifier: Modifier = Modifier) {
    val constraintsString = stringResource(R.string.password_constraints)

    val messages =
        remember {
            constraintsString.split("/*/")
        }

    val annotatedItems =
        remember(messages) {
            // Each message is wrapped in an AnnotatedString in the label colour; the list is
            // rebuilt only when messages changes.
            messages.map { message ->
                buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = textFieldLabel
                        )
                    ) {
                        append(message)
                    }
                }
            }
        }

    // Labels that identify each item in the click and overlay state. Item i uses priorities[i], so
    // the resource is expected to yield at most five pieces.
    val priorities = listOf("1.", "2.", "3.", "4.", "5.")

    // The label of the item the user has tapped, or null; it is saved across configuration
    // changes.
    var clickedPriority by rememberSaveable {
        mutableStateOf<String?>(
            null
        )
    }
    // The label of the item the overlay should draw. The overlay appears only while this and
    // clickedPriority are both non-null.
    var showOverlayPriority by rememberSaveable {
        mutableStateOf<String?>(
            null
        )
    }

    val selectedBackgroundColor = MaterialTheme.colorScheme.primary
    val selectedTextColor = Color.White

    // Sets both keys together, so the overlay can appear on the same recomposition without waiting
    // for the LaunchedEffect below.
    fun onPriorityClicked(priority: String) {
        clickedPriority = priority
        showOverlayPriority = priority
    }

    // Maps each priority label to its latest layout and is refilled by onTextLayout after every
    // layout pass. Assigning a new map, rather than mutating one, is what notifies Compose of the
    // change.
    var textLayoutCache by remember {
        mutableStateOf(
            mapOf<String, androidx.compose.ui.text.TextLayoutResult?>()
        )
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        annotatedItems.forEachIndexed { index, annotatedItem ->
            val priority = priorities[index]
            val isClicked = clickedPriority == priority

            // BoxWithConstraints exposes this row's maxWidth in pixels, which the effect uses to
            // probe the end of the first line.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth()
            ) {
                val textLayoutResult = textLayoutCache[priority]

                // Keyed on this item's cached layout, so it reruns whenever onTextLayout stores a
                // new result. If this item is the tapped one, it reasserts showOverlayPriority. If
                // another item is tapped while the overlay still points here, it clears the
                // overlay key.
                LaunchedEffect(textLayoutResult) {
                    if (textLayoutResult != null && clickedPriority == priority) {
                        val firstLineWidth =
                            textLayoutResult.getLineRight(
                                0
                            )

                        val lineHeight =
                            textLayoutResult.getLineBottom(
                                0
                            ) - textLayoutResult.getLineTop(0)

                        val endLineOffset =
                            textLayoutResult.getOffsetForPosition(
                                Offset(constraints.maxWidth.toFloat(), 0f)
                            )
                        // Probes one pixel above the bottom of the text, which lies inside the
                        // last line; for a 60 px high layout, y is 59.
                        val lastLineOffset =
                            textLayoutResult.getOffsetForPosition(
                            Offset(constraints.maxWidth.toFloat(), (textLayoutResult.size.height - 1).toFloat())
                        )

                        val endLineData =
                            LineData(
                                priority = priority,
                                lineNumber = 0,
                                lineWidth = firstLineWidth,
                                lineHeight = lineHeight,
                                lineText = annotatedItem.text.substring(0, endLineOffset),
                                isFirstLine = true,
                                isLastLine = false
                            )

                        val lastLineData =
                            LineData(
                                priority = priority,
                                lineNumber = textLayoutResult.lineCount - 1,
                                lineWidth = textLayoutResult.getLineRight(textLayoutResult.lineCount - 1),
                                lineHeight = lineHeight,
                                lineText = annotatedItem.text.substring(lastLineOffset),
                                isFirstLine = false,
                                isLastLine = true
                            )

                        showOverlayPriority = priority
                    } else if (clickedPriority != priority && showOverlayPriority == priority) {
                        showOverlayPriority = null
                    }
                }

                // Every layout pass of this Text stores its result under this item's label,
                // feeding both the effect above and the overlay.
                Text(
                    modifier =
                        Modifier
                            .padding(vertical = constraintHintPaddingVertical)
                            .clickable {
                                // Tapping the highlighted item clears only clickedPriority, which
                                // is enough to hide the overlay; tapping any other item moves the
                                // highlight there.
                                if (isClicked) {
                                    clickedPriority = null
                                } else {
                                    onPriorityClicked(priority)
                                }
                            },
                    text = annotatedItem,
                    style = MaterialTheme.typography.bodySmall,
                    onTextLayout = { layoutResult ->
                        textLayoutCache = textLayoutCache + (priority to layoutResult)
                    }
                )

            }
        }

        // Overlay blocks
        if (showOverlayPriority != null && clickedPriority != null) {
            // The enclosing if has just found showOverlayPriority non-null, so the assertion holds
            // for this composition.
            val currentPriority = showOverlayPriority!!
            val textLayoutResult = textLayoutCache[currentPriority]

            // Nothing is drawn until the tapped item has been laid out at least once and its
            // result cached.
            if (textLayoutResult != null) {
                // Recovers the message for this label through the same index mapping used when the
                // list was built.
                val priorityIndex = priorities.indexOf(currentPriority)
                val annotatedItem = annotatedItems[priorityIndex]

                BoxWithConstraints(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    val firstLineWidth =
                        textLayoutResult.getLineRight(
                            0
                        )

                    val lineHeight =
                        textLayoutResult.getLineBottom(
                            0
                        ) - textLayoutResult.getLineTop(0)

                    val endLineOffset =
                        textLayoutResult.getOffsetForPosition(Offset(constraints.maxWidth.toFloat(), 0f))
                    // Probes x = 0 one pixel above the layout's bottom, which gives the first
                    // character of the last line; substring from there to the end yields that
                    // line's text. For one-line text this is offset 0, so it returns the whole
                    // message.
                    val lastLineOffset =
                        textLayoutResult.getOffsetForPosition(Offset(0f, (textLayoutResult.size.height - 1).toFloat()))

                    val endLineData =
                        LineData(
                            priority = currentPriority,
                            lineNumber = 0,
                            lineWidth = firstLineWidth,
                            lineHeight = lineHeight,
                            lineText = annotatedItem.text.substring(0, endLineOffset),
                            isFirstLine = true,
                            isLastLine = false
                        )

                    val lastLineData =
                        LineData(
                            priority = currentPriority,
                            lineNumber = textLayoutResult.lineCount - 1,
                            lineWidth = textLayoutResult.getLineRight(textLayoutResult.lineCount - 1),
                            lineHeight = lineHeight,
                            lineText = annotatedItem.text.substring(lastLineOffset),
                            isFirstLine = false,
                            isLastLine = true
                        )

                    Column {
                        // First line overlay
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.dp)
                        ) {
                            // Pixel measurements are converted to dp with the current density, so
                            // the highlight box takes the measured width and height of the first
                            // line. The enclosing Box has zero height, so it reserves no space in
                            // the Column.
                            Box(
                                modifier =
                                    Modifier
                                        .width(with(LocalDensity.current) { endLineData.lineWidth.toDp() })
                                        .height(with(LocalDensity.current) { endLineData.lineHeight.toDp() })
                            ) {
                                Surface(
                                    modifier = Modifier.fillMaxSize(),
                                    color = selectedBackgroundColor
                                ) {
                                    // Redraws the first line's text in white and underlined, on
                                    // the primary-colour surface.
                                    BasicText(
                                        text =
                                            buildAnnotatedString {
                                                withStyle(
                                                    style = SpanStyle(
                                                        color = selectedTextColor
                                                    )
                                                ) {
                                                    append(endLineData.lineText)
                                                }
                                            },
                                        style =
                                            MaterialTheme
                                                .typography
                                                .bodySmall
                                                .copy(
                                                    color = selectedTextColor,
                                                    textDecoration = TextDecoration.Underline
                                                ),
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }
                            }
                        }

                        // Last line overlay
                        if (textLayoutResult.lineCount > 1) {
                            // Drawn only for multi-line items; with a single line, the first-line
                            // overlay already holds the whole text.
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .height(lastLineData.lineHeight.dp)
                            ) {
                                // Spans the full row width with the primary background, then
                                // repeats the last line's text in white and underlined.
                                Box(
                                    modifier =
                                        Modifier
                                            .fillMaxWidth()
                                            .background(selectedBackgroundColor)
                                ) {
                                    BasicText(
                                        text =
                                            buildAnnotatedString {
                                                withStyle(
                                                    style = SpanStyle(
                                                        color = selectedTextColor
                                                    )
                                                ) {
                                                    append(lastLineData.lineText)
                                                }
                                            },
                                        style =
                                            MaterialTheme
                                                .typography
                                                .bodySmall
                                                .copy(
                                                    color = selectedTextColor,
                                                    textDecoration = TextDecoration.Underline
                                                ),
                                        modifier = Modifier.padding(end = 4.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One measured line of a rule item: the owning priority label, the line index, the width and
 * height in pixels taken from TextLayoutResult, the line's text, and whether it is the first or
 * last line.
 */
data class LineData(
    val priority: String,
    val lineNumber: Int,
    val lineWidth: Float,
    val lineHeight: Float,
    val lineText: String,
    val isFirstLine: Boolean,
    val isLastLine: Boolean
)

/**
 * Citizenship input whose text lives with the caller: edits and clearing both go through
 * onCitizenshipChanged, and validated is overwritten on each recomposition. enabled is passed
 * through, and showEraser can suppress the clear button.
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
    val isValidated = validated.value
    BaseTextField(
        modifier = modifier,
        value = citizenship,
        onValueChange = onCitizenshipChanged,
        trailingIcon = {
            if (showEraser && citizenship.isNotEmpty()) {
                // The clear button needs both showEraser and some text, and it reports an empty
                // string as an ordinary edit.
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
