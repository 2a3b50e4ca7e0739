package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.utils.formatted
import com.norrovo.app.shared.utils.getCurrentTime
import com.norrovo.app.shared.utils.getValidDate
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.time
import java.util.concurrent.TimeUnit

/*
 * Date picker dialog with OK and cancel buttons. The picker is preset from
 * [date], or from [defaultDate] when [date] is 0.
 */
@Composable
fun CalendarDialog(
    modifier: Modifier = Modifier,
    show: MutableState<Boolean>,
    title: String = "Виберіть дату",
    date: Long,
    defaultDate: Long = getCurrentTime(LOCALE_ENG),
    format: String = DEFAULT_DATE_TIME_FORMAT,
    endOfDay: Boolean = false,
    onDateChanged: (Long) -> Unit = {},
) {
    // No initial selection here; until the effect below runs, selectedDateMillis is null.
    val datePickerState = rememberDatePickerState()
    val theme = LocalTheme.current
    // The same colors go to both the dialog and the picker so the container and content agree.
    val datePickerColors = DatePickerDefaults.colors(
        containerColor = theme.dialog,
        dayContentColor = theme.text,
        weekdayContentColor = theme.text,
        yearContentColor = theme.text,
        headlineContentColor = theme.text,
        titleContentColor = theme.text,
        subheadContentColor = theme.text,
        dayInSelectionRangeContentColor = theme.text,
        navigationContentColor = theme.text,
        todayContentColor = Colors.blue1,
        todayDateBorderColor = Colors.blue1,
        currentYearContentColor = Colors.blue1,
        selectedDayContainerColor = Colors.blue1,
        selectedDayContentColor = Colors.text,
        selectedYearContainerColor = Colors.blue1,
        selectedYearContentColor = Colors.text
    )
    // Keyed on date only: a change to defaultDate alone does not reset the picker, and the user's
    // own picks stay until date changes.
    LaunchedEffect(date) {
        val dateMillis = if (date == 0L) defaultDate else date
        val dateValue = getValidDate(dateMillis)
        datePickerState.selectedDateMillis = dateValue
        // Moves the visible month to the preset date, not just the selection.
        datePickerState.displayedMonthMillis = dateValue
    }
    // Formatting the selection and parsing it back with the same format and locale keeps only what
    // the format holds, so the reported value matches the headline text.
    val defaultSelectedDate =
        datePickerState.selectedDateMillis?.date()?.formatted(pattern = format, locale = LOCALE_ENG) ?: ""
    // With no selection this is 0L, so OK reports 0, or 86_399_999 with endOfDay (0 + 86_400_000 −
    // 1).
    val defaultValue =
        if (defaultSelectedDate.isEmpty()) 0L else defaultSelectedDate.time(pattern = format, locale = LOCALE_ENG)
    // Dismissal, OK and cancel all clear show, so the caller reopens the dialog by setting it to
    // true again.
    if (show.value) {
        DatePickerDialog(
            onDismissRequest = {
                show.value = false
            },
            confirmButton = {
                TextButton(
                    modifier = Modifier.padding(end = 24.dp, bottom = 16.dp),
                    onClick = {
                        // With endOfDay the last millisecond of the picked day is reported
                        onDateChanged(
                            if (endOfDay) defaultValue + TimeUnit.DAYS.toMillis(1) - 1 else defaultValue
                        )
                        show.value = false
                    },
                    text = "ОК",
                    style = TextStyle.calendarDialogButton
                )
            },
            modifier = modifier
                .scale(0.9f, 1f),
            dismissButton = {
                TextButton(
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp),
                    onClick = {
                        show.value = false
                    },
                    text = "Скасувати",
                    style = TextStyle.calendarDialogButton
                )
            },
            colors = datePickerColors
        ) {
            DatePicker(
                datePickerState,
                title = {
                    Text(title)
                },
                headline = {
                    Text(defaultSelectedDate)
                },
                showModeToggle = true,
                colors = datePickerColors
            )
        }
    }
}
