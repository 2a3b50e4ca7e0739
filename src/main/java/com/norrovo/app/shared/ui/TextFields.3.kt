package com.norrovo.app.shared.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.isPasswordValid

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
    // Recomputed on every composition from password and showPassword, so an empty password is
    // always left unmasked whatever the toggle holds.
    passwordVisible = password.isEmpty() || showPassword

    val visualTransformation =
        if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation()

    val passwordIcon = if (showPassword)
        R.drawable.ic_eye else R.drawable.ic_eye_off

    // Written during composition so a caller passing its own state reads the current validity; the
    // default state is created fresh per call and only feeds BaseTextField.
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
        // Never moves the cursor while deleting, so erasing next to a dash is not undone.
        false
    } else {
        // Second-to-last index; texts shorter than two characters give a negative index and yield
        // false. For "12-3" index 2 is '-', lastIndex 3.
        val shouldAddedDash = (text.lastIndex - 1).let {
            it >= 0 && text[it] == '-'
        }
        autoMoveCursor && shouldAddedDash && selectionEnd == text.lastIndex
    }
