package com.norrovo.app.shared.filter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One row of a button list: the button at [index], selected when its tag is the
 * current value of [buttonItem], followed by a spacer unless it is the last one.
 */
@Composable
internal fun LazyItemScope.FilterButtonListItemContent(
    item: FilterButtonListItem,
    buttonItem: MutableState<Enum<*>>,
    index: Int
) {
    // index must lie within item.buttons, or this throws.
    val filterButton = item.buttons[index]
    // Tags from different enum classes are never equal, so they never select.
    val selected = buttonItem.value == filterButton.tag

    FilterButton(
        item = filterButton,
        selected = selected,
        onClick = { buttonItem.value = filterButton.tag }
    )
    // Spacers only go between buttons, so three buttons get two gaps.
    if (index != item.buttons.lastIndex) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
