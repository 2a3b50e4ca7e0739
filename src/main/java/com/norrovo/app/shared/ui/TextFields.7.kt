package com.norrovo.app.shared.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.isDateValid

/**
 * Read-only date field: the caller owns dateMillis and gets each pick from the calendar through
 * onDateChanged.
 */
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
    val isCalendarVisible = remember { mutableStateOf(false) }
    // Zero means no date, so the field shows empty text.
    val originalText = if (dateMillis == 0L) {
        ""
    } else {
        dateMillis.date().formatted(format, LOCALE_ENG)
    }
    val text = originalText
    val isDateValid = originalText.isDateValid(format) && validator(originalText)
    // Rewritten on every recomposition, so it always tracks the current date.
    validated.value = isDateValid

    val textColor = if (enabled) {
        LocalTheme.current.text
    } else {
        LocalTheme.current.textGrey
    }

    // The inner field is always disabled, so the keyboard never opens. Taps go through the click
    // modifier, which respects the caller's enabled flag.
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

    // defaultDate is passed as the dialog's minimum, and it defaults to the current time.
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
