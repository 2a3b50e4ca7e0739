/*
 * Same binding as contextMenuRowContent with the arguments swapped; itemBoxContent uses it to fill
 * the ItemHolder row of the copy drawn above the blur.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun listItemRowContent(
  itemContent: @Composable RowScope.(item: ContextListItem, modifier: Modifier) -> Unit,
  listItem: ContextListItem,
): @Composable RowScope.(Modifier) -> Unit = { modifier ->
  itemContent(listItem, modifier)
}
