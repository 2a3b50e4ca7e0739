package ua.zenvazo.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.DEFAULT_DATE_TIME_FORMAT
import com.norrovo.app.shared.core.LOCALE_ENG
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.CalendarDialog
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.date
import com.norrovo.app.shared.utils.formatted

/**
 * Stateless about the date: the row only shows `date`, and a pick from the calendar reaches the
 * caller through onDateChanged. The caller must pass the new value back in for the text to change.
 * The same format and endOfDay are handed to the dialog.
 */
@Composable
fun DateRow(
    modifier: Modifier = Modifier,
    date: Long,
    onDateChanged: (date:Long) -> Unit,
    format: String = DEFAULT_DATE_TIME_FORMAT,
    endOfDay: Boolean = false,
) {
    // The MutableState itself, not its value, goes to CalendarDialog, so the row's click and the
    // dialog share one flag.
    val calendarDialogShow = remember { mutableStateOf(false) }
    // Formatted with the fixed LOCALE_ENG, not the device locale, and redone on every
    // recomposition.
    val dateStr = date.date().formatted(format, LOCALE_ENG)
    //Date button
    Row(
        modifier = modifier
            .background(color = LocalTheme.current.type1, shape = RoundedCornerShape(6.dp))
            .padding(horizontal = 0.dp, vertical = 8.dp)
            .click { calendarDialogShow.value = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        //spacer
        Spacer(Modifier.width(4.dp))
        Text(
            dateStr,
            color = LocalTheme.current.text,
            textAlign = TextAlign.Center,
            style = TextStyle.body2
        )
        //spacer
        Spacer(Modifier.weight(1f))
        //Icon
        Image(
            ImageVector.vectorResource(R.drawable.ic_calendar),
            null,
            colorFilter = ColorFilter.tint(LocalTheme.current.textGrey)
        )
        //spacer
        Spacer(Modifier.width(4.dp))
    }
    //Calendar
    CalendarDialog(show = calendarDialogShow,
        date = date,
        endOfDay = endOfDay,
        format = format,
        onDateChanged = onDateChanged)
}
