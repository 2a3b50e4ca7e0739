/*
 * Builds a handler that marks the given row's context menu as open.
 */
package ua.zenvazo.ui

internal fun openContextMenu(state: ContextMenuState, listIndex: Int): () -> Unit = {
  state.contextMenuIndex.value = listIndex
}
