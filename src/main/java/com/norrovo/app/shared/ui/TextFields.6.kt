package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.isPhoneNumberValid
import java.util.Calendar
import java.util.TimeZone

/**
 * Input holds at most 9 digits; with the fixed "+380" prefix the full number is +380 followed by
 * those nine.
 */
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
	// Recomputed on every recomposition, so the caller's state always reflects the current phone
	// rather than a value from an earlier edit.
	validated.value = phone.isPhoneNumberValid()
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
		maxLength = 9,
		error = error,
		requestFocus = requestFocus,
		highlightIfEmpty = highlightIfEmpty,
		visualTransformation = PhoneNumberTransformation(),
		prefix = {
			val color = when (phone.isEmpty()) {
				// The prefix is greyed out while no digits are entered.
				true -> LocalTheme.current.textGrey
				false -> LocalTheme.current.text
			}
			Text(text = "+380", style = TextStyle.body1.copy(color = color))
		},
		backgroundColor = backgroundColor,
		onFocusChanged = onFocusChanged
	)
}

/**
 * Returns midnight UTC of today's date 18 years ago, in epoch milliseconds.
 */
val date18yearsBefore: Long get() {
	val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
	calendar.set(Calendar.HOUR_OF_DAY, 0)
	calendar.set(Calendar.MINUTE, 0)
	calendar.set(Calendar.SECOND, 0)
	calendar.set(Calendar.MILLISECOND, 0)
	// On February 29 the lenient calendar normalizes a non-leap target year to March 1.
	calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18)
	return calendar.timeInMillis
}
