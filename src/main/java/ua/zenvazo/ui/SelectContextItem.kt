/*
 * Builds a handler for a menu entry that records the item, closes the menu and the blur, then runs
 * the item's onClick with the row index.
 */
package ua.zenvazo.ui

import androidx.compose.runtime.MutableState
import com.norrovo.app.shared.home.HomeViewModel

internal fun selectContextItem(
  contextItemState: MutableState<ContextItem?>,
  item: ContextItem,
  state: ContextMenuState,
  homeViewModel: HomeViewModel,
  listIndex: Int,
): () -> Unit = {
  contextItemState.value = item
  state.contextMenuIndex.value = -1
  homeViewModel.hideBlur()
  item.onClick(listIndex)
}
