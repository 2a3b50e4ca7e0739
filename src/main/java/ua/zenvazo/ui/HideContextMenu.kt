/*
 * Builds a handler that closes the context menu and hides the blur.
 */
package ua.zenvazo.ui

import com.norrovo.app.shared.home.HomeViewModel

internal fun hideContextMenu(state: ContextMenuState, homeViewModel: HomeViewModel): () -> Unit = {
  state.contextMenuIndex.value = -1
  homeViewModel.hideBlur()
}
