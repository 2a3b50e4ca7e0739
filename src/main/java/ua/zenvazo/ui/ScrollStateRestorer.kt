/*
 * Disposal hook for a DisposableEffect that switches check mode off and copies the list's scroll
 * position into ContextMenuState.
 */
package ua.zenvazo.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import com.norrovo.app.shared.home.HomeViewModel

// Leaves check mode and saves the list scroll position when disposed.
private class ScrollStateRestorer(
  private val homeViewModel: HomeViewModel,
  private val state: ContextMenuState,
  private val listState: LazyListState,
) : DisposableEffectResult {
  override fun dispose() {
    homeViewModel.toggleCheckMode(false)
    // Index and offset are stored as a pair, because the index alone would lose how far the first
    // row is scrolled.
    state.scrollIndex.value = listState.firstVisibleItemIndex
    state.scrollOffset.value = listState.firstVisibleItemScrollOffset
  }
}
