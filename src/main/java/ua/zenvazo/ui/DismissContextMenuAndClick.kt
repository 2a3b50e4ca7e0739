/*
 * Builds a click handler that closes the context menu, clears the checked items and the chosen
 * context item, then passes the list index to onClick.
 */
package ua.zenvazo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal fun dismissContextMenuAndClick(
  state: ContextMenuState,
  checkedItems: SnapshotStateMap<*, *>,
  contextItemState: MutableState<ContextItem?>,
  onClick: (Int) -> Unit,
  listIndex: Int,
): () -> Unit = {
  state.contextMenuIndex.value = -1
  checkedItems.clear()
  contextItemState.value = null
  onClick(listIndex)
}
