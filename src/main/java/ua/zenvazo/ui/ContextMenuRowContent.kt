/*
 * Binds one list item to a row content callback, giving a RowScope lambda that only needs the item
 * holder's modifier.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private fun contextMenuRowContent(
  listItem: ContextListItem,
  itemContent: @Composable RowScope.(item: ContextListItem, modifier: Modifier) -> Unit,
): @Composable RowScope.(Modifier) -> Unit = { itemHolderModifier ->
  itemContent(listItem, itemHolderModifier)
}
