/*
 * Shows a filter form built from a list of filter items and keeps edits in local draft states
 * seeded from the view model's current filter values. Each item is dispatched to its own
 * composable, which reads and writes only the draft it is given. The primary button copies every
 * draft back to the view model, sets filterActive, calls applyFilters and pops the screen. The
 * secondary button resets the drafts and the view model together right away. Apply is enabled only
 * when a draft differs from the stored value and, if a date range item is present, the range is
 * valid.
 */
package com.norrovo.app.shared.filter

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope

import com.norrovo.app.shared.R
import com.norrovo.app.shared.core.LocalHomeNavigation
import com.norrovo.app.shared.core.LocalTheme
import com.norrovo.app.shared.ui.Colors
import com.norrovo.app.shared.ui.FilterDateRow
import com.norrovo.app.shared.ui.FilterGrid
import com.norrovo.app.shared.ui.Header1
import com.norrovo.app.shared.ui.Header2
import com.norrovo.app.shared.ui.HorizontalLine
import com.norrovo.app.shared.ui.LazyColumnScrollable
import com.norrovo.app.shared.ui.PrimaryButton
import com.norrovo.app.shared.ui.SearchTextField
import com.norrovo.app.shared.ui.DateTextField
import com.norrovo.app.shared.ui.SmallSecondaryButton
import com.norrovo.app.shared.ui.TextResizable
import com.norrovo.app.shared.ui.TextStyle
import com.norrovo.app.shared.utils.click
import com.norrovo.app.shared.utils.slideWithKeyboard

@Composable
fun FilterScreen(
    filterViewModel: FilterViewModel,
    filters: List<FilterItem>,
    slideButtonWithKeyboard: Boolean = false
) {
    val controller = LocalHomeNavigation.current

    // remember has no key, so these drafts read the view model only on first composition; later
    // changes to the view model fields do not reach them while the screen stays composed.
    val search = remember { mutableStateOf(filterViewModel.filterSearch) }
    val date = remember { mutableLongStateOf(filterViewModel.filterDate) }
    val dateFrom = remember { mutableLongStateOf(filterViewModel.filterDateFrom) }
    val dateTo = remember { mutableLongStateOf(filterViewModel.filterDateTo) }
    // Starts false and is only handed to FilterDateRow, so when a date range item is shown Apply
    // stays disabled until that row marks the range valid.
    val dateRangeValid = remember { mutableStateOf(false) }
    val gridItem = remember { mutableStateOf(filterViewModel.filterGridItem) }
    val buttonItem = remember { mutableStateOf(filterViewModel.filterButtonItem) }
    val slideWithKeyboard = remember { mutableStateOf(false) }
    // Computed against the filters list seen on first composition, because the remember has no key
    // and filters is a plain parameter rather than a state.
    val showDateRange = remember { derivedStateOf { filters.any { it is FilterDateRangeItem } } }
    // True when any draft differs from its empty or default value, e.g. search "" and every date
    // 0L with default grid and button tags gives false, which disables the clear button.
    val active by remember { derivedStateOf { search.value.isNotEmpty() || date.longValue != 0L ||
            dateFrom.longValue != 0L || dateTo.longValue != 0L ||
            gridItem.value != filterViewModel.getDefaultGridItem() ||
            buttonItem.value != filterViewModel.getDefaultButtonItem() } }
    // A plain local recomputed on each recomposition by comparing drafts with the view model's
    // stored fields; typing "a" into search while filterSearch is "" makes it true.
    var applyEnabled = search.value != filterViewModel.filterSearch || date.longValue != filterViewModel.filterDate ||
            dateFrom.longValue != filterViewModel.filterDateFrom || dateTo.longValue != filterViewModel.filterDateTo ||
            gridItem.value != filterViewModel.filterGridItem || buttonItem.value != filterViewModel.filterButtonItem

    // With a date range on screen an otherwise changed draft still cannot be applied while
    // dateRangeValid is false.
    if (showDateRange.value)
        applyEnabled = applyEnabled && dateRangeValid.value

    // Scrolls, so Apply can be reached when the filters are taller than the screen.
    Column(modifier = Modifier.padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            Header1(text = "Фільтрувати")

            Spacer(Modifier.weight(1f))

            // Clears both the drafts and the stored view model values, so after the next
            // recomposition drafts and stored values match and Apply turns off, yet applyFilters
            // is not called here.
            SmallSecondaryButton(
                onClick = {
                    filterViewModel.filterActive.value = false
                    applyEnabled = false

                    search.value = ""
                    filterViewModel.filterSearch = ""

                    date.longValue = 0L
                    filterViewModel.filterDate = 0L

                    dateFrom.longValue = 0L
                    dateTo.longValue = 0L
                    filterViewModel.filterDateFrom = 0L
                    filterViewModel.filterDateTo = 0L

                    gridItem.value = filterViewModel.getDefaultGridItem()
                    filterViewModel.filterGridItem = filterViewModel.getDefaultGridItem()

                    buttonItem.value = filterViewModel.getDefaultButtonItem()
                    filterViewModel.filterButtonItem = filterViewModel.getDefaultButtonItem()
                },
                text = "Очистити",
                enabled = active
            )
        }

        Spacer(Modifier.height(16.dp))

        HorizontalLine()

        // Items render in list order; each type gets only the draft it edits, so several items of
        // one type would share the same draft.
        filters.forEach { filterItem ->
            when (filterItem) {
                is FilterSubtitleItem -> {
                    FilterSubtitle(filterItem)
                }

                is FilterSearchItem -> {
                    // The search field's focus flag drives whether the Apply button slides with
                    // the keyboard.
                    FilterSearch(filterItem, search) { slideWithKeyboard.value = it }
                }

                is FilterDateItem -> {
                    FilterDate(filterItem, date)
                }

                is FilterDateRangeItem -> {
                    FilterDateRange(filterItem, dateFrom, dateTo, dateRangeValid)
                }

                is FilterButtonGridItem -> {
                    FilterButtonGrid(filterItem, gridItem)
                }

                is FilterButtonListItem -> {
                    FilterButtonList(filterItem, buttonItem)
                }
            }
        }

        Spacer(Modifier.height(32.dp))

        PrimaryButton(
            modifier = Modifier.fillMaxWidth().let { if (slideButtonWithKeyboard && slideWithKeyboard.value) it.then(Modifier.slideWithKeyboard()) else it },
            onClick = {
                filterViewModel.filterActive.value = active
                filterViewModel.filterSearch = search.value
                filterViewModel.filterDate = date.longValue
                filterViewModel.filterDateFrom = dateFrom.longValue
                filterViewModel.filterDateTo = dateTo.longValue
                filterViewModel.filterGridItem = gridItem.value
                filterViewModel.filterButtonItem = buttonItem.value
                filterViewModel.applyFilters()
                controller.popBackStack()
            },
            text = "Застосувати",
            enabled = applyEnabled
        )
    }
}

/**
 * Renders nothing, separator included, when the text is empty.
 */
@Composable
fun ColumnScope.FilterSubtitle(filterItem: FilterSubtitleItem) {
    if (filterItem.text.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))

        TextResizable(
            text = filterItem.text,
            style = TextStyle.body2,
            color = LocalTheme.current.textGrey
        )

        if (filterItem.separator) {
            Spacer(Modifier.height(16.dp))

            HorizontalLine()
        }
    }
}

/**
 * Every keystroke writes only the draft search state; the view model is untouched until Apply.
 */
@Composable
fun ColumnScope.FilterSearch(filterItem: FilterSearchItem, search: MutableState<String>, onFocusChanged: (Boolean) -> Unit) {
    Spacer(Modifier.height(16.dp))

    SearchTextField(
        hint = filterItem.hint,
        search = search.value,
        onSearchChanged = { search.value = it },
        keyboardType = filterItem.keyboardType,
        onFocusChanged = onFocusChanged
    )

    if (filterItem.separator) {
        Spacer(Modifier.height(16.dp))

        HorizontalLine()
    }
}

/**
 * The top spacer and header appear only for a non-empty title, while the spacer above the field is
 * always present.
 */
@Composable
fun ColumnScope.FilterDate(filterItem: FilterDateItem, date: MutableLongState) {
    if (filterItem.title.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))

        Header2(text = filterItem.title)
    }

    Spacer(Modifier.height(16.dp))

    // The field shows the draft millis, where 0L is the value the screen treats as no date, and
    // writes each picked date back to the draft.
    DateTextField(
        hint = filterItem.hint,
        dateMillis = date.longValue,
        onDateChanged = { date.longValue = it }
    )

    if (filterItem.separator) {
        Spacer(Modifier.height(16.dp))

        HorizontalLine()
    }
}

/**
 * Passes the two date drafts and the validity flag straight to FilterDateRow, which reads and
 * updates them.
 */
@Composable
fun ColumnScope.FilterDateRange(filterItem: FilterDateRangeItem, dateFrom: MutableLongState, dateTo: MutableLongState, dateRangeValid: MutableState<Boolean>) {
    if (filterItem.title.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))

        Header2(text = filterItem.title)
    }

    Spacer(Modifier.height(16.dp))

    FilterDateRow(
        dateFrom = dateFrom,
        dateTo = dateTo,
        validated = dateRangeValid
    )

    if (filterItem.separator) {
        Spacer(Modifier.height(16.dp))

        HorizontalLine()
    }
}

/**
 * Grid selection is the Enum tag held in gridItem; FilterGrid receives the same state object, so
 * its writes land directly in the draft.
 */
@Composable
fun ColumnScope.FilterButtonGrid(filterItem: FilterButtonGridItem, gridItem: MutableState<Enum<*>>) {
    if (filterItem.title.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))

        Header2(text = filterItem.title)
    }

    Spacer(Modifier.height(16.dp))

    FilterGrid(
        modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
        columns = filterItem.columns,
        items = filterItem.items,
        // FilterGrid only ever writes an item's tag, so the non-null state can stand in.
        selectedTag = gridItem as MutableState<Enum<*>?>
    )
    
    if (filterItem.separator) {
        Spacer(Modifier.height(16.dp))

        HorizontalLine()
    }
}

/**
 * The list is a button per entry, and the one whose tag equals the draft is shown selected;
 * clicking one replaces the draft tag.
 */
@Composable
fun ColumnScope.FilterButtonList(filterItem: FilterButtonListItem, buttonItem: MutableState<Enum<*>>) {
    if (filterItem.title.isNotEmpty()) {
        Spacer(Modifier.height(16.dp))

        Header2(text = filterItem.title)
    }

    LazyColumnScrollable(
        modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp / 2)
    ) {
        items(filterItem.buttons.size) { index ->
            val button = filterItem.buttons[index]

            FilterButton(
                item = button,
                selected = buttonItem.value == button.tag,
                onClick = { buttonItem.value = button.tag }
            )
        }
    }
    
    if (filterItem.separator) {
        Spacer(Modifier.height(16.dp))

        HorizontalLine()
    }
}

/**
 * Row with label and tinted arrow whose colour and size react to press and selection.
 */
@Composable
fun FilterButton(
    modifier: Modifier = Modifier,
    item: FilterButtonItem,
    selected: Boolean,
    onClick: () -> Unit,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 24.dp)
) {
    // Passed to the click modifier as its state; while it is true the background target is type2
    // and the scale target is 0.95.
    val pressed = remember { mutableStateOf(false) }
    val theme = LocalTheme.current
    // Selected or pressed rows animate to type2 and others to type1 over 100 ms.
    val backgroundColor by animateColorAsState(
        targetValue = if (pressed.value || selected) theme.type2 else theme.type1,
        animationSpec = tween(durationMillis = 100)
    )
    val scale by animateFloatAsState(
        targetValue = if (pressed.value) 0.95f else 1f,
        animationSpec = tween(durationMillis = 100)
    )

    Column {
        Row(
            modifier = modifier
                .scale(scale)
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(padding)
                .click(
                    onClick = onClick,
                    state = pressed
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = item.text,
                color = theme.text,
                style = TextStyle.body2,
            )

            Spacer(Modifier.weight(1f))

            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(Colors.blue1)
            )
        }
    }
}
