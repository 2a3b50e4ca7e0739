package com.norrovo.app.shared.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Adds one [Tab] per entry in [tabs]. Each tab is told whether it is the first or the last one,
 * and whether the tab following it is the selected one.
 */
internal fun LazyListScope.tabItems(
  tabs: List<TabItem>,
  modifier: Modifier,
  selectedTabTag: MutableState<Enum<*>>,
  onClick: () -> Unit,
) {
  // An empty list adds no tabs.
  items(tabs.size) { index ->
    val item = tabs[index]
    // The last tab has no follower, so its next-selected flag is false; the guard keeps tabs[index
    // + 1] in bounds.
    Tab(
      modifier.padding(top = 4.dp),
      item,
      selectedTabTag,
      index == 0,
      index == tabs.lastIndex,
      if (index < tabs.lastIndex) tabs[index + 1].tag == selectedTabTag.value else false,
      onClick,
    )
  }
}
