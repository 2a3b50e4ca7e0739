/*
 * Builds the app's themed Compose text inputs on one shared field, BaseTextField, which wraps a
 * Material3 TextField in a column and shows a hint, an info line or an error line under or over
 * it. Which message shows depends on the validation flag, focus, and whether the on-screen
 * keyboard is open. The specialised fields (password, name, card, phone, date, code, search) each
 * set keyboard options, length caps, icons and a validity result, and most of them write that
 * result into a caller-supplied MutableState<Boolean> during composition. BaseTextField keeps its
 * own TextFieldValue copy of the text so it can place the cursor, while the caller still owns the
 * String through onValueChange; each new value is copied back in by an effect. Small helpers
 * supply the colour scheme, the keyboard-open flag, the icon composables, the rule for jumping the
 * cursor past a dash, and a midnight-UTC timestamp eighteen years back.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.ui.TextStyle as AppTextStyle
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import com.norrovo.app.shared.R
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.isPasswordValid
import androidx.compose.ui.text.input.KeyboardType
import com.norrovo.app.shared.utils.isNameValid
import com.norrovo.app.shared.utils.CREDIT_CARD_MAX_LENGTH
import com.norrovo.app.shared.utils.isCreditCardValid
import com.norrovo.app.shared.utils.PHONE_NUMBER_MAX_LENGTH
import com.norrovo.app.shared.utils.isPhoneNumberValid
import java.util.Calendar
import java.util.TimeZone
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.isDateValid
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

// True while the on-screen keyboard takes up space at the bottom of the window.
@Composable
fun keyboardAsState(): State<Boolean> {
    // The IME inset is read in pixels, so the current density is needed for the conversion.
    val density = LocalDensity.current
    val imeHeight = WindowInsets.ime.getBottom(density)

    // A bottom inset of 0 px counts as closed, and any positive inset counts as open.
    return rememberUpdatedState(imeHeight > 0)
}

/**
 * Gives every state the same container colour (borderColor) and makes all indicator lines
 * transparent, so the field's look comes from its shape and the optional red border. The cursor
 * turns transparent when isEnabled is false, and disabled text always uses the theme's
 * buttonDisabled colour whatever textColor is.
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

/**
 * Shared input behind every field below. It reports each accepted edit through onValueChange but
 * draws from a private TextFieldValue. The error text wins over the info text, and both sit below
 * the field unless alignInfoToTop is set. A maxLength of 0 means no limit, and onValid can stop
 * the local copy from taking an edit while the caller still receives it.
 */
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

    // This source is handed to the TextField, so the pressed and focused flags below reflect the
    // inner field itself.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isKeyboardOpen by keyboardAsState()

    // With alwaysShowInfo false, info needs non-empty text and info, an open keyboard and focus.
    // For example, typing "ab" with the keyboard up shows it, and it hides as soon as the keyboard
    // closes.
    val displayInfo: Boolean = {
        alwaysShowInfo || (value.isNotEmpty() && info.isNotEmpty() && isKeyboardOpen && isFocused)
    }()

    // Set in onValueChange when an edit makes the text shorter, and read by the value effect so
    // deleting never triggers the automatic cursor jump.
    var isErasingText by remember { mutableStateOf(false) }

    var displayHint = hint.isNotEmpty() && value.isEmpty()
    // The error waits until the user is not actively editing (keyboard closed or field unfocused),
    // so it appears after leaving the field rather than while typing.
    var displayError =
        !validated && value.isNotEmpty() && error.isNotEmpty() &&
            (!isKeyboardOpen || !isFocused)

    // check if isEmpty if empty and you've loss the focus
    if (highlightIfEmpty && !displayError) {
        // This path needs no error text, so an empty field can get the red border while errorComp
        // renders whatever error holds, including an empty string.
        displayError = value.isEmpty() && (!isKeyboardOpen || !isFocused)
    }

    // Created once with the trimmed value and the cursor at its end; later values arrive only
    // through the LaunchedEffect keyed on value.
    var currentText by remember {
        mutableStateOf(
            TextFieldValue(
                value.trim(),
                TextRange(value.trim().length),
            ),
        )
    }

    // Recomputed when showDisabledText, the style or the grey colour changes.
    val finalTextStyle =
        remember(showDisabledText, textStyle, textGrey) {
            if (showDisabledText) {
                textStyle.copy(color = textGrey)
            } else {
                textStyle
            }
        }
    // When showTrailingIcon is false, the TextField gets no trailing slot at all.
    val finalTrailingIcon =
        remember(showTrailingIcon) {
            if (showTrailingIcon) trailingIcon else null
        }

    // with a prefix the hint is only shown while the field is not focused
    if (prefix != null) {
        displayHint = displayHint && !isFocused
    }

    // Attached to the TextField through the focusRequester modifier and used by the requestFocus
    // effect.
    val requester = remember { FocusRequester() }

    // The same shape clips the TextField and draws the error border, so the two outlines match.
    val shape = RoundedCornerShape(48.dp)

    // Clicks are taken from the press interaction, so onClick fires once at the start of each
    // press rather than on release.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            onClick()
        }
    }

    // Acts only when requestFocus becomes true, or is true on first composition. Keeping it true
    // does not request focus again, and the cursor is moved to the end before focusing.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            currentText =
                currentText.copy(
                    selection = TextRange(currentText.text.length),
                )
            requester.requestFocus()
        }
    }

    // Also runs on first composition, so onFocusChanged(false) is reported once when the field
    // first appears.
    LaunchedEffect(isFocused) {
        if (isFocused) {
            currentText =
                currentText.copy(
                    selection = TextRange(currentText.text.length),
                )
        }

        onFocusChanged(isFocused)
    }

    // Copies each new caller value into the local state. The cursor jumps to the end of the
    // trimmed value only when shouldAutoMoveCursor agrees; otherwise the old selection is kept.
    // For example, value "12-3" with the old cursor at 3 and autoMoveCursor on moves the cursor to
    // 4.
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

    // Grey and padded 16 dp on both sides; errorComp below uses the same layout in red1.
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
        // The 8 dp spacer is added even when no message shows, so the gap is reserved above or
        // below the field either way.
        if (alignInfoToTop) {
            when {
                displayError -> errorComp()
                displayInfo -> infoComp()
                else -> Unit
            }

            Spacer(modifier = Modifier.height(8.dp))
        }

        // isErasingText is computed before the length check. An edit longer than maxLength is
        // dropped entirely, so neither the local copy nor the caller sees it. An edit that onValid
        // rejects still reaches the caller, and the local copy only takes it if the caller sends
        // it back as value.
        TextField(
            value = currentText,
            onValueChange = { value ->
                isErasingText = currentText.text.length > value.text.length
                if (maxLength > 0) {
                    if (value.text.length > maxLength) return@TextField
                }
                if (onValid(value.text)) {
                    currentText = value
                }
                onValueChange(value.text)
            },
            modifier =
                if (displayError) {
                    Modifier.fillMaxWidth().then(
                        Modifier.border(
                            width = 1.dp,
                            color = Colors.red1,
                            shape,
                        ),
                    )
                } else {
                    Modifier.fillMaxWidth()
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

/**
 * Clickable grey-tinted icon used in the trailing slots. The enabled flag is passed to the click
 * modifier, and contentDescription is null.
 */
@Composable
fun TrailingIcon(
    onClick: () -> Unit = {},
    @DrawableRes icon: Int,
    enabled: Boolean = true
) {
    val textGrey = LocalTheme.current.textGrey
    Image(
        modifier = Modifier.click(onClick = onClick, enabled = enabled, color = textGrey),
        imageVector = ImageVector.vectorResource(id = icon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(textGrey)
    )
}

/**
 * A plain field icon, tinted like TrailingIcon but not clickable.
 */
@Composable
fun AppIcon(@DrawableRes icon: Int) {
    Image(
        imageVector = ImageVector.vectorResource(id = icon),
        contentDescription = null,
        colorFilter = ColorFilter.tint(LocalTheme.current.textGrey)
    )
}

/**
 * The text shows unmasked while the password is empty and masked otherwise, unless the eye icon
 * has switched showPassword on. The eye toggle only works on a non-empty password, and both flags
 * use rememberSaveable so they survive state restoration.
 */
@Composable
fun PasswordTextField(
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    hint: String = "Пароль",
    password: String,
    onPasswordChanged: (password: String) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    imeAction: ImeAction = ImeAction.Done,
    info: String = "Пароль повинен бути не менше 6 символів, містити цифри і латинські букви, в тому числі великі",
    error: String = "Невірний пароль",
    onFocusChanged: (Boolean) -> Unit = {}

) {
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    var showPassword by rememberSaveable { mutableStateOf(false) }
    // Recomputed on every composition from the password and showPassword, so showPassword is what
    // the eye icon really toggles.
    passwordVisible = password.isEmpty() || showPassword

    val visualTransformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    // ic_eye is shown while the password is visible, and ic_eye_off while it is masked.
    val passwordIcon = if (showPassword)
        R.drawable.ic_eye else R.drawable.ic_eye_off

    // Written during composition, so the caller's state follows every password change.
    validated.value = password.isPasswordValid()

    BaseTextField(
        modifier = modifier,
        value = password,
        onValueChange = { onPasswordChanged(it) },
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        hint = hint,
        info = info,
        error = error,
        validated = validated.value,
        visualTransformation = visualTransformation,
        trailingIcon = {
            TrailingIcon(
                onClick = {
                    if (password.isNotEmpty()) {
                        showPassword = !showPassword
                        passwordVisible = showPassword
                    }
                },
                icon = passwordIcon
            )
        },
        onFocusChanged = onFocusChanged,
    )
}

// True when the character before the last one is a dash and the cursor sits at the last index.
fun shouldAutoMoveCursor(
    autoMoveCursor: Boolean,
    isErasingText: Boolean,
    text: String,
    selectionEnd: Int
) =
    if (isErasingText) {
        // Deleting never jumps the cursor, so backspacing across a dash leaves it where the user
        // put it.
        false
    } else {
        // Looks at the second-to-last character, so text needs at least two characters. For "5"
        // the index is -1 and the result is false.
        val shouldAddedDash = (text.lastIndex - 1).let {
            it >= 0 && text[it] == '-'
        }
        // Example: for text "12-3" with selectionEnd 3, index 2 is '-' and 3 equals lastIndex, so
        // the result is true when autoMoveCursor is set.
        autoMoveCursor && shouldAddedDash && selectionEnd == text.lastIndex
    }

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
    // Written during composition. The eraser clears the field by sending an empty string through
    // onNameChanged, and remember(onNameChanged) keeps both lambdas the same object while the
    // callback is unchanged.
    validated.value = name.isNameValid()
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
    // Validity is recomputed only when the card string changes.
    val isValid = remember(card) { card.isCreditCardValid() }
    // Keyed on the result, so the shared state is written only after composition and only when
    // validity flips, never on every keystroke. The field itself reads the current result directly.
    LaunchedEffect(isValid) { validated.value = isValid }
    val isError by validated

    // maxLength caps the raw text before the caller sees it. CardTransformation only changes how
    // the text is drawn, not what is stored.
    BaseTextField(
        modifier = modifier,
        value = card,
        onValueChange = { onCardChanged(it) },
        hint = "Номер картки",
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = imeAction
        ),
        validated = isValid,
        maxLength = CREDIT_CARD_MAX_LENGTH,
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

@Composable
fun PhoneTextField(
	modifier: Modifier = Modifier.fillMaxWidth(),
	backgroundColor: Color = LocalTheme.current.line,
	phone: String,
	onPhoneChanged: (String) -> Unit,
	validated: MutableState<Boolean> = mutableStateOf(false),
	enabled: Boolean = true,
	requestFocus: Boolean = false,
	highlightIfEmpty: Boolean = false,
	imeAction: ImeAction = ImeAction.Done,
	error: String = "Невірний номер телефону",
	onFocusChanged: (Boolean) -> Unit = {}
) {
	validated.value = phone.isPhoneNumberValid()
	// maxLength caps the raw digits. PhoneNumberTransformation only alters the display, and the
	// prefix is not part of the stored value.
	BaseTextField(
		modifier = modifier,
		value = phone,
		// Only digits are accepted; the "+380" prefix is shown separately
		onValueChange = {
			if (it.isEmpty() || it.matches("^\\d+$".toRegex()))
				onPhoneChanged(it)
		},
		keyboardOptions = KeyboardOptions(
			keyboardType = KeyboardType.NumberPassword,
			imeAction = imeAction
		),
		enabled = enabled,
		validated = validated.value,
		maxLength = PHONE_NUMBER_MAX_LENGTH,
		error = error,
		requestFocus = requestFocus,
		highlightIfEmpty = highlightIfEmpty,
		visualTransformation = PhoneNumberTransformation(),
		prefix = {
			val color = when (phone.isEmpty()) {
				// The prefix turns grey while nothing is entered, so it matches the hint colour
				// until the first digit.
				true -> LocalTheme.current.textGrey
				false -> LocalTheme.current.text
			}
			Text(text = "+380", style = AppTextStyle.body1.copy(color = color))
		},
		backgroundColor = backgroundColor,
		onFocusChanged = onFocusChanged
	)
}

/**
 * A getter, so it is computed on every read: today's date in UTC at midnight, with the year
 * reduced by 18.
 */
val date18yearsBefore: Long get() {
	val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
	// The time fields are zeroed before the year changes, so the result always falls at
	// 00:00:00.000 UTC.
	calendar.set(Calendar.HOUR_OF_DAY, 0)
	calendar.set(Calendar.MINUTE, 0)
	calendar.set(Calendar.SECOND, 0)
	calendar.set(Calendar.MILLISECOND, 0)
	calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
	return calendar.timeInMillis
}

@Composable
fun DateTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    hint: String = "",
    dateMillis: Long,
    format: String = DEFAULT_DATE_TIME_FORMAT,
    onDateChanged: (dateMillis: Long) -> Unit,
    validated: MutableState<Boolean> = mutableStateOf(false),
    validator: (text: String) -> Boolean = { true },
    imeAction: ImeAction = ImeAction.Done,
    error: String = "",
    endOfDay: Boolean = false,
    defaultDate: Long = getCurrentTime(LOCALE_ENG),
    enabled: Boolean = true,
    highlightIfEmpty: Boolean = false
) {
    // Passed to CalendarDialog as its show state; the field and its icon only ever set it to true.
    val isCalendarVisible = remember { mutableStateOf(false) }
    // 0L means no date, which gives empty text, shows the hint and lets highlightIfEmpty apply.
    val originalText = if (dateMillis == 0L) {
        ""
    } else {
        dateMillis.date().formatted(format, LOCALE_ENG)
    }
    val text = originalText
    // The text must both parse with the format and pass the caller's validator.
    val isDateValid = originalText.isDateValid(format) && validator(originalText)
    validated.value = isDateValid

    val textColor = if (enabled) {
        LocalTheme.current.text
    } else {
        LocalTheme.current.textGrey
    }

    // The inner field is disabled so it cannot be typed into. Because it never gains focus, an
    // invalid date, or an empty one with highlightIfEmpty, shows its error border straight away.
    // The enabled parameter only gates the calendar click and the text colour.
    BaseTextField(
        modifier = modifier.click(onClick = { isCalendarVisible.value = true }, enabled = enabled),
        value = text,
        onValueChange = {},
        textColor = textColor,
        error = error,
        hint = hint,
        highlightIfEmpty = highlightIfEmpty,
        validated = validated.value,
        enabled = false,
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        trailingIcon = {
            TrailingIcon(
                onClick = { isCalendarVisible.value = true },
                icon = R.drawable.ic_calendar,
                enabled = enabled
            )
        }
    )

    // The millis picked in the dialog go straight to onDateChanged, and the displayed text then
    // follows from the new dateMillis.
    CalendarDialog(
        show = isCalendarVisible,
        date = dateMillis,
        defaultDate = defaultDate,
        format = format,
        endOfDay = endOfDay,
    ) {
        onDateChanged(it)
    }
}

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
    // Large centred digits with 8 sp spacing, so the short code reads as separate characters.
    val textStyle = AppTextStyle.header2.copy(
        color = LocalTheme.current.text,
        letterSpacing = 8.sp,
        textAlign = TextAlign.Center
    )

    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = imeAction
    )

    // maxLength 5 matches the completion check. For example, "1234" is not valid, "12345" is, and
    // a sixth digit is dropped before reaching onCodeChanged.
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

/**
 * Plain search input with a search icon in front and an optional clear icon. It passes no
 * validated flag, so BaseTextField's default of true means it never shows an error.
 */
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
