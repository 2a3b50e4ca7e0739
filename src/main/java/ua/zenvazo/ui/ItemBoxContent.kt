package ua.zenvazo.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Copy of the list item shown above the blur while the context menu is open.
internal fun itemBoxContent(
  getId: (listIndex: Int, listItem: ContextListItem) -> String,
  listIndex: Int,
  listItem: ContextListItem,
  state: ContextMenuState,
  checked: Boolean,
  onChecked: (listIndex: Int) -> Unit,
  itemContent: @Composable RowScope.(item: ContextListItem, modifier: Modifier) -> Unit,
): @Composable BoxScope.() -> Unit = {
  ItemHolder(
    Modifier,
    getId(listIndex, listItem),
    state.swipedIndex,
    state.selectedIndex,
    false,
    checked = checked,
    onChecked = { onChecked(listIndex) },
    content = listItemRowContent(
      listItem = listItem,
      itemContent = itemContent,
    ),
  )
}
