/*
 * Builds a handler that clears the checked items and the chosen context item, leaving the menu
 * index as it is.
 */
package ua.zenvazo.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal fun resetSelection(
  checkedItems: SnapshotStateMap<Int, Boolean>,
  contextItemState: MutableState<ContextItem?>,
): () -> Unit = {
  checkedItems.clear()
  contextItemState.value = null
}
